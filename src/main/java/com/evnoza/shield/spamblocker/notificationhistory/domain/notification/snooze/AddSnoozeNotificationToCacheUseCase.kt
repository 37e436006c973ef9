/*
 * Hands the snooze notification to CacheRepository.addSnoozeNotification.
 * GetSnoozeNotificationsUseCase reads this cache, and RemoveSnoozeNotificationFromCacheUseCase
 * takes entries out of it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

/**
 * The cache holds the ongoing notifications that are showing now.
 */
class AddSnoozeNotificationToCacheUseCase(
    private val repository: CacheRepository
) : UseCase<UserSnoozeNotification, Unit>() {

    override suspend fun executeOnBackground(params: UserSnoozeNotification) {
        repository.addSnoozeNotification(params)
    }
}
