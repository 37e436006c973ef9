/*
 * Builds an IsPrivacyAcceptedUseCase for Koin, passing it the SettingsRepository resolved from the
 * calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.privacy.IsPrivacyAcceptedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsPrivacyAcceptedUseCaseDefinition :
    (Scope, ParametersHolder) -> IsPrivacyAcceptedUseCase {
    /**
     * The use case is created on every invocation. scope.get throws if the scope has no
     * SettingsRepository definition.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = IsPrivacyAcceptedUseCase(
        scope.get<SettingsRepository>()
    )
}
