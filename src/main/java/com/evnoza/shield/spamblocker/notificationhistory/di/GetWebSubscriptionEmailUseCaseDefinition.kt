/*
 * Builds a GetWebSubscriptionEmailUseCase for Koin, handing it the SettingsRepository resolved
 * from the scope that invokes the definition.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetWebSubscriptionEmailUseCaseDefinition :
    (Scope, ParametersHolder) -> GetWebSubscriptionEmailUseCase {
    /**
     * Returns a fresh instance on each invocation; how often that happens depends on how the
     * definition is registered.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = GetWebSubscriptionEmailUseCase(
        scope.get<SettingsRepository>()
    )
}
