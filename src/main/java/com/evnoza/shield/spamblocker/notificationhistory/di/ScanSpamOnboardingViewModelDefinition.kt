/*
 * Assembles the scanning onboarding view model. It gets the router, an Android Context, a
 * LocalBroadcastManager and the ConfigManager from the scope, and uses no caller parameters.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import android.content.Context

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.spam.ScanSpamOnboardingViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScanSpamOnboardingViewModelDefinition : (Scope, ParametersHolder) -> ScanSpamOnboardingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ScanSpamOnboardingViewModel {
        // All four dependencies must be bound in the scope. The broadcast manager is resolved the
        // same way as in the scan-found definition, so both view models receive whatever single
        // LocalBroadcastManager binding the scope provides.
        return ScanSpamOnboardingViewModel(
            router = scope.get<AppRouter>(),
            context = scope.get<Context>(),
            broadcastManager = scope.get<LocalBroadcastManager>(),
            configManager = scope.get<ConfigManager>()
        )
    }
}
