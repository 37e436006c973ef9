/*
 * Returns the blocked-notification count for one notification type as a Flow taken straight from
 * the settings repository, so callers collect it as a stream rather than read it once.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.FlowUseCase

import kotlinx.coroutines.flow.Flow

class GetBlockedUserNotificationsCountUseCase(
        private val repository: SettingsRepository
) : FlowUseCase<NotificationType, Int>() {

    override fun executeOnBackground(params: NotificationType): Flow<Int> {
        return repository.getBlockedNotificationsCount(params)
    }
}
