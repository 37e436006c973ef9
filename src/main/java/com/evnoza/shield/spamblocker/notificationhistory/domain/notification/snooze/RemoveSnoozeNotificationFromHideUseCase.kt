/*
 * Runs two steps in order on UseCase's background path: it removes the given notification from the
 * snooze repository, then adds the same object to the cache.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

/**
 * Stops hiding the notification. It goes back into the cache, so the list keeps it, now shown.
 */
class RemoveSnoozeNotificationFromHideUseCase(
    private val repository: SnoozeNotificationsRepository,
    private val cacheRepository: CacheRepository
) : UseCase<UserSnoozeNotification, Unit>() {

    /**
     * The repository takes a list, so the single item is wrapped. The cache add runs only if the
     * remove returns without throwing.
     */
    override suspend fun executeOnBackground(params: UserSnoozeNotification) {
        repository.remove(listOf(params))
        cacheRepository.addSnoozeNotification(params)
    }
}
