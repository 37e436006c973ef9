package com.evnoza.shield.spamblocker.notificationhistory.domain.notification

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase
import kotlinx.coroutines.flow.firstOrNull

/**
 * Adds one to the blocked count of the given type.
 */
class SetBlockedUserNotificationsCountUseCase(
    private val repository: SettingsRepository
) : UseCase<NotificationType, Unit>() {

    override suspend fun executeOnBackground(params: NotificationType) {
        // Takes the first value of the stored count flow, and an empty flow or a null value counts
        // as 0. So the first block stores 1, and a stored 5 becomes 6.
        val count = repository.getBlockedNotificationsCount(params).firstOrNull() ?: 0
        repository.setBlockedNotificationsCount(params, count + 1)
    }
}
