/*
 * Builds SetNotificationModeTypeUseCase for Koin, passing the SettingsRepository resolved from the
 * requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetNotificationModeTypeUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetNotificationModeTypeUseCaseDefinition : (Scope, ParametersHolder) -> SetNotificationModeTypeUseCase {
    /**
     * Resolves the same repository type as GetNotificationModeTypeUseCaseDefinition.
     * parametersHolder is unused, so call-site parameters change nothing.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SetNotificationModeTypeUseCase(
            scope.get<SettingsRepository>(),
        )
}
