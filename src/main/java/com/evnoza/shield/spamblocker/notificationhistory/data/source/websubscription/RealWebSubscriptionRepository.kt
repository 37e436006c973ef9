/*
 * Fetches a web subscription from the remote source and keeps the latest result in memory.
 * getCachedWebSubscription can then return it without suspending.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.WebSubscription

class RealWebSubscriptionRepository(
    private val remote: WebSubscriptionDataSource
) : WebSubscriptionRepository {

    private var cachedWebSubscription: WebSubscription? = null

    override suspend fun getWebSubscription(
        email: String?,
        installGuid: String?,
        appGuid: String?
    ): WebSubscription? {
        val result = remote.getWebSubscription(email, installGuid, appGuid)
        // Overwritten on every successful call, even with null. If the remote call throws, this
        // line is skipped and the earlier cached value stays.
        cachedWebSubscription = result
        return result
    }

    override fun getCachedWebSubscription(): WebSubscription? {
        return cachedWebSubscription
    }
}
