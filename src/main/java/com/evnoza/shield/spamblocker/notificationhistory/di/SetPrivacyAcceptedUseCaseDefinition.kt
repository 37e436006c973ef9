/*
 * Builds a SetPrivacyAcceptedUseCase for Koin, passing in the SettingsRepository resolved from the
 * calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.privacy.SetPrivacyAcceptedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetPrivacyAcceptedUseCaseDefinition :
    (Scope, ParametersHolder) -> SetPrivacyAcceptedUseCase {
    /**
     * A fresh use case is created per call. scope.get throws if the scope lacks a
     * SettingsRepository definition.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = SetPrivacyAcceptedUseCase(
        scope.get<SettingsRepository>()
    )
}
