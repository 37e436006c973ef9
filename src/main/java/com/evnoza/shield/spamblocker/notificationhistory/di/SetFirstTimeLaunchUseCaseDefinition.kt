/*
 * Builds a SetFirstTimeLaunchUseCase for Koin from the SettingsRepository available in the
 * invoking scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetFirstTimeLaunchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetFirstTimeLaunchUseCaseDefinition :
    (Scope, ParametersHolder) -> SetFirstTimeLaunchUseCase {
    /**
     * Resolves the repository at call time and returns a new use case. A missing definition makes
     * scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = SetFirstTimeLaunchUseCase(
        scope.get<SettingsRepository>()
    )
}
