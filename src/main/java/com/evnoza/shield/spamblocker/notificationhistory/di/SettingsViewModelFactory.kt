/*
 * Builds the settings view model, resolving router, context, analytics and the use cases that
 * fetch the subscription and the web subscription email from the calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsViewModelFactory : (Scope, ParametersHolder) -> SettingsViewModel {
    /**
     * params goes unused, so callers cannot supply per-screen arguments.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): SettingsViewModel =
        SettingsViewModel(
            router = scope.get(),
            context = scope.get(),
            analytics = scope.get(),
            getSubscriptionUseCase = scope.get(),
            getWebSubscriptionEmailUseCase = scope.get(),
        )
}
