/*
 * Supplies the view model for the notification-access-granted onboarding step. It needs only the
 * router and analytics from the scope. Any parameters the caller passes are ignored.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.granted.NotificationAccessGrantedOnboardingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationAccessGrantedOnboardingViewModelDefinition : (Scope, ParametersHolder) -> NotificationAccessGrantedOnboardingViewModel {
    /**
     * params goes unread, so callers need not supply anything. Each call still resolves the router
     * and analytics again from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationAccessGrantedOnboardingViewModel {
        return NotificationAccessGrantedOnboardingViewModel(
            router = scope.get<AppRouter>(),
            analytics = scope.get<Analytics>()
        )
    }
}
