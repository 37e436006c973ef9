/*
 * Builds a SetAppReviewRequestEnabledUseCase for Koin, wiring in the SettingsRepository resolved
 * from the invoking scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.review.SetAppReviewRequestEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetAppReviewRequestEnabledUseCaseDefinition :
    (Scope, ParametersHolder) -> SetAppReviewRequestEnabledUseCase {
    /**
     * The repository is looked up with scope.get on every invocation, which throws if it is
     * missing, and wrapped in a fresh use case.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = SetAppReviewRequestEnabledUseCase(
        scope.get<SettingsRepository>()
    )
}
