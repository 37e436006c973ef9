package com.evnoza.shield.spamblocker.notificationhistory.common.analystics

import android.os.Bundle

/**
 * Hands each call to every analytics in the list, in list order.
 */
class AppAnalytics(
    private val analytics: List<Analytics>,
) : Analytics {

    override fun track(event: String, bundle: Bundle?) {
        analytics.forEach { it.track(event, bundle) }
    }

    override fun setUserId(userId: String?) {
        analytics.forEach { it.setUserId(userId) }
    }
}
