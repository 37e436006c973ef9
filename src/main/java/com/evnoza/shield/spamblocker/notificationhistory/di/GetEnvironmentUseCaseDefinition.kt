/*
 * Produces a GetEnvironmentUseCase for Koin, backed by the SettingsRepository taken from the scope
 * that requests it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.GetEnvironmentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetEnvironmentUseCaseDefinition : (Scope, ParametersHolder) -> GetEnvironmentUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetEnvironmentUseCase {
        // Pairs with SetEnvironmentUseCaseDefinition: both draw on SettingsRepository, so the two
        // use cases work on one store when the scope returns the same instance.
        return GetEnvironmentUseCase(
            scope.get<SettingsRepository>()
        )
    }
}
