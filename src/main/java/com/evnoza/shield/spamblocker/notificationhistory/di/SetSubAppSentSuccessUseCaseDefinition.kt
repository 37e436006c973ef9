/*
 * Builds a SetSubAppSentSuccessUseCase for Koin from the SettingsRepository found in the invoking
 * scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetSubAppSentSuccessUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetSubAppSentSuccessUseCaseDefinition :
    (Scope, ParametersHolder) -> SetSubAppSentSuccessUseCase {
    /**
     * The repository is fetched on each invocation, and resolution throws when the type is
     * unregistered. It is then wrapped in a new use case.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = SetSubAppSentSuccessUseCase(
        scope.get<SettingsRepository>()
    )
}
