/*
 * Builds an InAppPurchasesViewModel for Koin, taking all ten dependencies from the scope and none
 * from caller parameters.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp.InAppPurchasesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each scope.get() is typed by its constructor parameter, so any unregistered dependency type
 * makes creation fail.
 */
internal val InAppPurchasesViewModelDefinition: (Scope, ParametersHolder) -> InAppPurchasesViewModel = { scope, _
    ->
    InAppPurchasesViewModel(
        router = scope.get(),
        context = scope.get(),
        analytics = scope.get(),
        billingClientWrapper = scope.get(),
        tracker = scope.get(),
        configManager = scope.get(),
        setUseModeTypeUseCase = scope.get(),
        getUseModeTypeUseCase = scope.get(),
        setNotificationModeTypeUseCase = scope.get(),
        setDemoModeExpiredInUseCase = scope.get()
    )
}
