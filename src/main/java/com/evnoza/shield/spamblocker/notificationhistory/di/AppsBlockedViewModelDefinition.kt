package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.apps.blocked.AppsBlockedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first parameter must be a Boolean, passed through as fromHistory, so this one definition
 * serves both values; everything else comes from the scope.
 */
internal val AppsBlockedViewModelDefinition: (Scope, ParametersHolder) -> AppsBlockedViewModel = { scope, holder ->
    AppsBlockedViewModel(
        router = scope.get(),
        fromHistory = holder.elementAt(0, Boolean::class),
        context = scope.get(),
        analytics = scope.get(),
        packageManager = scope.get(),
        localBroadcastManager = scope.get(),
        getUserApplicationsUseCase = scope.get(),
        addUserApplicationToBlockedUseCase = scope.get(),
        removeUserApplicationFromBlockedUseCase = scope.get()
    )
}
