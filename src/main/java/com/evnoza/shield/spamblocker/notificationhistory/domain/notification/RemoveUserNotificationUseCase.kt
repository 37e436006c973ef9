/*
 * Wraps the single notification in a one-element list, because NotificationsRepository.remove
 * takes a list.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class RemoveUserNotificationUseCase(
    private val repository: NotificationsRepository
) : UseCase<UserNotification, Unit>() {

    override suspend fun executeOnBackground(params: UserNotification) {
        repository.remove(listOf(params))
    }
}
