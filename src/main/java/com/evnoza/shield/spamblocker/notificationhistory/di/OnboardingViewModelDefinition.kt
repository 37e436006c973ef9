package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.OnboardingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Built per request; the caller must pass nextScreen as the first parameter, a String, or creation
 * fails.
 */
internal val OnboardingViewModelDefinition: (Scope, ParametersHolder) -> OnboardingViewModel = { scope, holder
    ->
    OnboardingViewModel(
        router = scope.get(),
        nextScreen = holder.elementAt(0, String::class),
        analytics = scope.get(),
        setNotificationModeTypeUseCase = scope.get(),
        context = scope.get(),
        setProtectionEnabledUseCase = scope.get(),
        configManager = scope.get()
    )
}
