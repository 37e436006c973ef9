/*
 * Builds SetBlockedUserNotificationsCountUseCase for Koin with the SettingsRepository from the
 * requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.SetBlockedUserNotificationsCountUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetBlockedUserNotificationsCountUseCaseDefinition : (Scope, ParametersHolder) -> SetBlockedUserNotificationsCountUseCase {
    /**
     * Resolves the same SettingsRepository type as
     * GetBlockedUserNotificationsCountUseCaseDefinition. Injection parameters are ignored, and an
     * unregistered repository makes scope.get throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SetBlockedUserNotificationsCountUseCase(
            scope.get<SettingsRepository>(),
        )
}
