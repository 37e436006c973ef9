/*
 * Builds a NotificationAccessViewModel for Koin from only a router and analytics, both resolved
 * from the scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.access.NotificationAccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Caller parameters are ignored, and both arguments are looked up by type.
 */
internal val NotificationAccessViewModelDefinition: (Scope, ParametersHolder) -> NotificationAccessViewModel = { scope, _
    ->
    NotificationAccessViewModel(
        router = scope.get(),
        analytics = scope.get()
    )
}
