/*
 * Creates the blocked-spam onboarding view model from two scope bindings and one caller-supplied
 * count. Nothing is cached between calls.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.blockedspam.BlockedSpamOnboardingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BlockedSpamOnboardingViewModelDefinition : (Scope, ParametersHolder) -> BlockedSpamOnboardingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): BlockedSpamOnboardingViewModel {
        // blockedCount is read at index 0 as a Number and narrowed with toInt. An Int passes
        // through unchanged, and a Long such as 5L becomes 5.
        return BlockedSpamOnboardingViewModel(
            router = scope.get<AppRouter>(),
            blockedCount = params.elementAt<Number>(0, Int::class).toInt(),
            analytics = scope.get<Analytics>()
        )
    }
}
