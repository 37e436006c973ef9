/*
 * Builds an IsFirstTimeLaunchUseCase for Koin from the SettingsRepository available in the
 * invoking scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.IsFirstTimeLaunchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsFirstTimeLaunchUseCaseDefinition :
    (Scope, ParametersHolder) -> IsFirstTimeLaunchUseCase {
    /**
     * Each call resolves the repository anew and wraps it in a new use case. Resolution fails with
     * an exception if the type is unregistered.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = IsFirstTimeLaunchUseCase(
        scope.get<SettingsRepository>()
    )
}
