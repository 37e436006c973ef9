/*
 * Assembles the view model for hiding ongoing notifications from six scope-resolved dependencies,
 * including the package manager and the use cases that read, add and remove snoozed notifications
 * to hide.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.hideongoingnotifications.HideOngoingNotificationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HideOngoingNotificationsViewModelFactory : (Scope, ParametersHolder) -> HideOngoingNotificationsViewModel {
    /**
     * Lookups run in the written argument order, so the first type that cannot be resolved stops
     * construction.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): HideOngoingNotificationsViewModel =
        HideOngoingNotificationsViewModel(
            router = scope.get(),
            packageManager = scope.get(),
            getSnoozeNotificationsUseCase = scope.get(),
            analytics = scope.get(),
            removeSnoozeNotificationFromHideUseCase = scope.get(),
            addSnoozeNotificationToHideUseCase = scope.get(),
        )
}
