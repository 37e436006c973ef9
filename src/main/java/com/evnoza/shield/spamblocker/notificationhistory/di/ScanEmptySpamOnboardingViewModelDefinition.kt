/*
 * Creates the view model for the onboarding screen shown after a scan, with only the router and
 * analytics taken from the scope. Caller parameters are ignored.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.empty.ScanEmptySpamOnboardingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScanEmptySpamOnboardingViewModelDefinition : (Scope, ParametersHolder) -> ScanEmptySpamOnboardingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ScanEmptySpamOnboardingViewModel {
        // No positional parameters are read here. This matters if a sibling definition is copied
        // as a template.
        return ScanEmptySpamOnboardingViewModel(
            router = scope.get<AppRouter>(),
            analytics = scope.get<Analytics>()
        )
    }
}
