/*
 * Builds the view model for the onboarding screen that lists notifications found by a scan. The
 * found list arrives as the first caller parameter. The router, analytics and a
 * LocalBroadcastManager are resolved from the scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found.ScanFoundSpamOnboardingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScanFoundSpamOnboardingViewModelDefinition : (Scope, ParametersHolder) -> ScanFoundSpamOnboardingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ScanFoundSpamOnboardingViewModel {
        return ScanFoundSpamOnboardingViewModel(
            router = scope.get<AppRouter>(),
            foundNotifications = params.elementAt(0, List::class),
            analytics = scope.get<Analytics>(),
            broadcastManager = scope.get<LocalBroadcastManager>()
        )
    }
}
