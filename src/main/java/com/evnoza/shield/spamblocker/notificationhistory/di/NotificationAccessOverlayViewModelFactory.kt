/*
 * Builds the notification access overlay's view model, taking only a router from the Koin scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.overlay.notificationaccess.NotificationAccessOverlayViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state, so this single object can serve every request for the view model.
 */
internal object NotificationAccessOverlayViewModelFactory : (Scope, ParametersHolder) -> NotificationAccessOverlayViewModel {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): NotificationAccessOverlayViewModel =
        NotificationAccessOverlayViewModel(
            router = scope.get(),
        )
}
