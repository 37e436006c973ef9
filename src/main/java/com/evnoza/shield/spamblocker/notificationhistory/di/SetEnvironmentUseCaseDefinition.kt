/*
 * Builds a SetEnvironmentUseCase for Koin around the SettingsRepository resolved from the
 * requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetEnvironmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SetEnvironmentUseCaseDefinition : (Scope, ParametersHolder) -> SetEnvironmentUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetEnvironmentUseCase {
        // This is the counterpart of GetEnvironmentUseCaseDefinition, and it resolves the same
        // SettingsRepository type on each invocation rather than holding one itself.
        return SetEnvironmentUseCase(
            scope.get<SettingsRepository>()
        )
    }
}
