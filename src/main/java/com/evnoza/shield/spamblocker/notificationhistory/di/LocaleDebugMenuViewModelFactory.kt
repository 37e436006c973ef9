/*
 * Creates the locale debug menu view model, whose one dependency, the router, is resolved from the
 * Koin scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.locale.LocaleDebugMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocaleDebugMenuViewModelFactory : (Scope, ParametersHolder) -> LocaleDebugMenuViewModel {
    /**
     * Any parameters passed in are ignored.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): LocaleDebugMenuViewModel =
        LocaleDebugMenuViewModel(
            router = scope.get(),
        )
}
