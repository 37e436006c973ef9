/*
 * Constructs the permissions screen view model from the Koin scope: router, context, analytics,
 * and the use cases that read and set the auto-start flag.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.permissions.PermissionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PermissionsViewModelFactory : (Scope, ParametersHolder) -> PermissionsViewModel {
    /**
     * Dependencies resolve in the argument order as written.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): PermissionsViewModel =
        PermissionsViewModel(
            router = scope.get(),
            isAutoStartEnabledUseCase = scope.get(),
            context = scope.get(),
            analytics = scope.get(),
            setAutoStartEnabledUseCase = scope.get(),
        )
}
