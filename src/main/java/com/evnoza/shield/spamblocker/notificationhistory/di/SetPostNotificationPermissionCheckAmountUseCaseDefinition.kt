/*
 * Builds the SetPostNotificationPermissionCheckAmountUseCase for Koin, resolving the
 * SettingsRepository it writes through from the calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.usecase.SetPostNotificationPermissionCheckAmountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetPostNotificationPermissionCheckAmountUseCaseDefinition :
    (Scope, ParametersHolder) -> SetPostNotificationPermissionCheckAmountUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetPostNotificationPermissionCheckAmountUseCase {
        // Writes made by this use case reach GetPostNotificationPermissionCheckAmountUseCase only
        // through SettingsRepository, since neither use case is handed anything else.
        return SetPostNotificationPermissionCheckAmountUseCase(
            scope.get<SettingsRepository>()
        )
    }
}
