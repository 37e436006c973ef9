/*
 * Builds an IsSubAppSentSuccessUseCase for Koin from the SettingsRepository found in the invoking
 * scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.IsSubAppSentSuccessUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsSubAppSentSuccessUseCaseDefinition :
    (Scope, ParametersHolder) -> IsSubAppSentSuccessUseCase {
    /**
     * Resolves the repository through scope.get on each call, which throws when no definition
     * exists, and returns a new use case around it.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = IsSubAppSentSuccessUseCase(
        scope.get<SettingsRepository>()
    )
}
