/*
 * Builds GetBlockedUserNotificationsCountUseCase for Koin with the SettingsRepository from the
 * requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.GetBlockedUserNotificationsCountUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SetBlockedUserNotificationsCountUseCaseDefinition resolves the same SettingsRepository type, so
 * reading and writing the count are both built on that one dependency.
 */
internal object GetBlockedUserNotificationsCountUseCaseDefinition : (Scope, ParametersHolder) -> GetBlockedUserNotificationsCountUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        GetBlockedUserNotificationsCountUseCase(
            scope.get<SettingsRepository>(),
        )
}
