/*
 * Builds SetUseModeTypeUseCase for Koin with the SettingsRepository resolved from the requesting
 * scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetUseModeTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetUseModeTypeUseCaseDefinition : (Scope, ParametersHolder) -> SetUseModeTypeUseCase {
    /**
     * Counterpart of GetUseModeTypeUseCaseDefinition, resolving the same SettingsRepository type.
     * Injection parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SetUseModeTypeUseCase(
            scope.get<SettingsRepository>(),
        )
}
