/*
 * Produces the view model for the onboarding step that requests notification access. Along with
 * the router and analytics, it hands the view model an Android Context taken from the scope. It
 * takes no caller parameters.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import android.content.Context

import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.request.NotificationAccessRequestOnboardingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationAccessRequestOnboardingViewModelDefinition : (Scope, ParametersHolder) -> NotificationAccessRequestOnboardingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationAccessRequestOnboardingViewModel {
        // Context is resolved through scope.get like any other binding, so a Context binding must
        // be registered or creation fails.
        return NotificationAccessRequestOnboardingViewModel(
            router = scope.get<AppRouter>(),
            context = scope.get<Context>(),
            analytics = scope.get<Analytics>()
        )
    }
}
