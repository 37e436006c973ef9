/*
 * Produces the main view model by resolving its router and analytics from the Koin scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelFactory : (Scope, ParametersHolder) -> MainViewModel {
    /**
     * A new view model is built each time Koin invokes this.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): MainViewModel =
        MainViewModel(
            router = scope.get(),
            analytics = scope.get(),
        )
}
