/*
 * Builds an IsDemoModeExpiredUseCase for Koin, giving it the SettingsRepository resolved from the
 * calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.IsDemoModeExpiredUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsDemoModeExpiredUseCaseDefinition :
    (Scope, ParametersHolder) -> IsDemoModeExpiredUseCase {
    /**
     * The repository is fetched at build time through scope.get, which throws when no
     * SettingsRepository is registered.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = IsDemoModeExpiredUseCase(
        scope.get<SettingsRepository>()
    )
}
