/*
 * Constructs the environment debug menu view model from five scope lookups: router, tracker,
 * application, and the use cases that get and set the environment.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.environment.EnvironmentDebugMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnvironmentDebugMenuViewModelFactory : (Scope, ParametersHolder) -> EnvironmentDebugMenuViewModel {
    /**
     * Each get() takes its type from the constructor parameter it fills, and it throws if Koin has
     * no definition for that type.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): EnvironmentDebugMenuViewModel =
        EnvironmentDebugMenuViewModel(
            router = scope.get(),
            tracker = scope.get(),
            application = scope.get(),
            getEnvironmentUseCase = scope.get(),
            setEnvironmentUseCase = scope.get(),
        )
}
