/*
 * Returns whatever subscription the repository holds in memory, without fetching; with the
 * in-memory repository this is null until a fetch has run.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.WebSubscription

class GetCachedWebSubscriptionUseCase(private val subscriptionRepository: WebSubscriptionRepository) {
    fun execute(): WebSubscription? {
        return subscriptionRepository.getCachedWebSubscription()
    }
}
