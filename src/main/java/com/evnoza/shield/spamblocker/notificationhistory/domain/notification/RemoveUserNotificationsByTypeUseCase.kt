/*
 * Passes the NotificationType straight to NotificationsRepository.removeAll, with no check of its
 * own, so the caller picks which history is cleared.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

/**
 * Clears the whole history of one type.
 */
class RemoveUserNotificationsByTypeUseCase(
    private val repository: NotificationsRepository
) : UseCase<NotificationType, Unit>() {

    override suspend fun executeOnBackground(params: NotificationType) {
        repository.removeAll(params)
    }
}
