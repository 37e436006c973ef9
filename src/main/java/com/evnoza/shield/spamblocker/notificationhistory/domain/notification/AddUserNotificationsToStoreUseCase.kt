/*
 * Passes a list of user notifications to the notifications repository in a single add call; the
 * list goes through untouched, with no filtering or deduplication at this step.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class AddUserNotificationsToStoreUseCase(
        private val repository: NotificationsRepository
) : UseCase<List<UserNotification>, Unit>() {

    override suspend fun executeOnBackground(params: List<UserNotification>) {
        repository.add(params)
    }
}
