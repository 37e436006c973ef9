/*
 * Builds the GetPostNotificationPermissionCheckAmountUseCase for Koin, resolving its
 * SettingsRepository dependency from the calling scope so the stored permission-check amount can
 * be read.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.usecase.GetPostNotificationPermissionCheckAmountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetPostNotificationPermissionCheckAmountUseCaseDefinition :
    (Scope, ParametersHolder) -> GetPostNotificationPermissionCheckAmountUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPostNotificationPermissionCheckAmountUseCase {
        // This is the read side of SetPostNotificationPermissionCheckAmountUseCaseDefinition, and
        // both are wired to SettingsRepository; resolution fails here if that repository has no
        // definition.
        return GetPostNotificationPermissionCheckAmountUseCase(
            scope.get<SettingsRepository>()
        )
    }
}
