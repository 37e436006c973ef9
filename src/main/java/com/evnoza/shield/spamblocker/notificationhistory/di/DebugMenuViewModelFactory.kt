/*
 * Creates the debug menu view model, resolving its router, tracker and clear-app-data use case
 * from the Koin scope it is called with.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.DebugMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DebugMenuViewModelFactory : (Scope, ParametersHolder) -> DebugMenuViewModel {
    /**
     * The parameters holder is never read; every dependency comes from the scope.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): DebugMenuViewModel =
        DebugMenuViewModel(
            router = scope.get(),
            tracker = scope.get(),
            clearAppDataUseCase = scope.get(),
        )
}
