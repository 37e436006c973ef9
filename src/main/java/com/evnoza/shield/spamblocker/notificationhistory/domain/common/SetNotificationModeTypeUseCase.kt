/*
 * Passes the chosen NotificationModeType to SettingsRepository. GetNotificationModeTypeUseCase
 * reads it back as a flow from the same repository.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.common

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class SetNotificationModeTypeUseCase(
    private val repository: SettingsRepository
) : UseCase<NotificationModeType, Unit>() {

    override suspend fun executeOnBackground(params: NotificationModeType) {
        repository.setNotificationModeType(params)
    }
}
