/*
 * Builds SetDemoModeExpiredInUseCase for Koin from the ConfigManager and the SettingsRepository,
 * both resolved from the requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetDemoModeExpiredInUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetDemoModeExpiredInUseCaseDefinition : (Scope, ParametersHolder) -> SetDemoModeExpiredInUseCase {
    /**
     * ConfigManager is passed first and SettingsRepository second to match the constructor. If
     * either lacks a Koin definition, scope.get throws and nothing is built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SetDemoModeExpiredInUseCase(
            scope.get<ConfigManager>(),
            scope.get<SettingsRepository>(),
        )
}
