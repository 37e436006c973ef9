/*
 * Builds the config debug menu view model by resolving its router, context and config manager from
 * the given Koin scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.config.ConfigDebugMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared as a function type so it can serve directly as a Koin definition lambda.
 */
internal object ConfigDebugMenuViewModelFactory : (Scope, ParametersHolder) -> ConfigDebugMenuViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): ConfigDebugMenuViewModel =
        ConfigDebugMenuViewModel(
            router = scope.get(),
            context = scope.get(),
            configManager = scope.get(),
        )
}
