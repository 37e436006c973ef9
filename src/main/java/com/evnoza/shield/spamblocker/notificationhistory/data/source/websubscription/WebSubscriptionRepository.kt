/*
 * Pairs a suspending subscription lookup with a plain read of the cached result. Non-coroutine
 * callers can therefore reach the last known subscription.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.WebSubscription

interface WebSubscriptionRepository {
    suspend fun getWebSubscription(
        email: String?,
        installGuid: String?,
        appGuid: String?
    ): WebSubscription?

    fun getCachedWebSubscription(): WebSubscription?
}
