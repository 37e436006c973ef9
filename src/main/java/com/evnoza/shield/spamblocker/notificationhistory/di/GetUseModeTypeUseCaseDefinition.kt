/*
 * Builds GetUseModeTypeUseCase for Koin with the SettingsRepository resolved from the requesting
 * scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.GetUseModeTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUseModeTypeUseCaseDefinition : (Scope, ParametersHolder) -> GetUseModeTypeUseCase {
    /**
     * Injection parameters are ignored. A missing SettingsRepository definition makes scope.get
     * throw before the use case exists.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        GetUseModeTypeUseCase(
            scope.get<SettingsRepository>(),
        )
}
