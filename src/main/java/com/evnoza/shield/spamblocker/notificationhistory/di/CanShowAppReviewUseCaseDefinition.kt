/*
 * Builds a CanShowAppReviewUseCase for Koin by resolving the SettingsRepository from whatever
 * scope invokes it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.review.CanShowAppReviewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CanShowAppReviewUseCaseDefinition :
    (Scope, ParametersHolder) -> CanShowAppReviewUseCase {
    /**
     * Creates a new use case on each call; scope.get throws if the scope cannot resolve a
     * SettingsRepository.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = CanShowAppReviewUseCase(
        scope.get<SettingsRepository>()
    )
}
