/*
 * Builds a SetAppReviewedUseCase for Koin, giving it the SettingsRepository resolved from the
 * calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.review.SetAppReviewedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetAppReviewedUseCaseDefinition :
    (Scope, ParametersHolder) -> SetAppReviewedUseCase {
    /**
     * Each invocation creates a new use case. scope.get throws when no SettingsRepository is
     * registered.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = SetAppReviewedUseCase(
        scope.get<SettingsRepository>()
    )
}
