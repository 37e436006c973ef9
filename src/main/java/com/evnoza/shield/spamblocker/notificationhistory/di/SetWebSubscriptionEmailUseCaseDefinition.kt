/*
 * Builds a SetWebSubscriptionEmailUseCase for Koin, handing it the SettingsRepository resolved
 * from the scope that invokes the definition.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.SetWebSubscriptionEmailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetWebSubscriptionEmailUseCaseDefinition :
    (Scope, ParametersHolder) -> SetWebSubscriptionEmailUseCase {
    /**
     * Returns a new instance on every call. If scope.get cannot resolve a SettingsRepository, it
     * throws and nothing is built.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = SetWebSubscriptionEmailUseCase(
        scope.get<SettingsRepository>()
    )
}
