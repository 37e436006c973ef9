/*
 * Builds GetNotificationModeTypeUseCase for Koin, passing it the SettingsRepository resolved from
 * the requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.GetNotificationModeTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNotificationModeTypeUseCaseDefinition : (Scope, ParametersHolder) -> GetNotificationModeTypeUseCase {
    /**
     * SetNotificationModeTypeUseCaseDefinition resolves the same SettingsRepository type.
     * parametersHolder goes unused, so call-site parameters have no effect here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        GetNotificationModeTypeUseCase(
            scope.get<SettingsRepository>(),
        )
}
