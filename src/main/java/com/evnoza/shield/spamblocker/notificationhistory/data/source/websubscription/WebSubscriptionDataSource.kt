/*
 * Contract for looking up a web subscription by email, installGuid and appGuid, any of which may
 * be null.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.WebSubscription

interface WebSubscriptionDataSource {
    suspend fun getWebSubscription(
        email: String?,
        installGuid: String?,
        appGuid: String?
    ): WebSubscription?
}
