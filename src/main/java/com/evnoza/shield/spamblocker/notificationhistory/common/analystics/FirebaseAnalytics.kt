/*
 * Forwards every event and user id unchanged to the Firebase Analytics instance it is given.
 */
package com.evnoza.shield.spamblocker.notificationhistory.common.analystics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics as GoogleFirebaseAnalytics

class FirebaseAnalytics(
    private val firebaseAnalytics: GoogleFirebaseAnalytics,
) : Analytics {

    override fun track(event: String, bundle: Bundle?) {
        // A null bundle logs the event with no parameters.
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }
}
