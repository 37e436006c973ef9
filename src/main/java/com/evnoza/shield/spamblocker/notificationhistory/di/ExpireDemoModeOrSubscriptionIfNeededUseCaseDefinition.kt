/*
 * Supplies Koin with a builder for ExpireDemoModeOrSubscriptionIfNeededUseCase. It resolves five
 * collaborators from the calling scope and passes them to the constructor. Because the object is
 * itself a (Scope, ParametersHolder) function, it can be used wherever a Koin definition lambda is
 * expected.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.data.billing.BillingClientWrapper
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.ExpireDemoModeOrSubscriptionIfNeededUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExpireDemoModeOrSubscriptionIfNeededUseCaseDefinition :
    (Scope, ParametersHolder) -> ExpireDemoModeOrSubscriptionIfNeededUseCase {
    /**
     * Arguments go by position in the constructor's order: router, tracker, settings, billing
     * wrapper, then web subscription repository. If any one of them is not registered, scope.get
     * throws and no use case is built.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = ExpireDemoModeOrSubscriptionIfNeededUseCase(
        scope.get<AppRouter>(),
        scope.get<Tracker>(),
        scope.get<SettingsRepository>(),
        scope.get<BillingClientWrapper>(),
        scope.get<WebSubscriptionRepository>()
    )
}
