/*
 * Builds a DashboardViewModel for Koin by resolving every constructor argument from the scope.
 * Unlike the AppsBlocked, NotificationHistory and Onboarding definitions, it reads nothing from
 * the caller's parameters, so one shape of dashboard serves every request.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is ignored, so any parameters a caller passes are dropped. Each scope.get()
 * is resolved by the type of its constructor parameter, so all twenty dependencies must have a
 * binding in the scope or creation fails.
 */
internal val DashboardViewModelDefinition: (Scope, ParametersHolder) -> DashboardViewModel = { scope, _
    ->
    DashboardViewModel(
        router = scope.get(),
        isProtectionEnabledUseCase = scope.get(),
        getBlockedUserNotificationsCountUseCase = scope.get(),
        context = scope.get(),
        resources = scope.get(),
        tracker = scope.get(),
        analytics = scope.get(),
        getUseModeTypeUseCase = scope.get(),
        canShowAppReviewUseCase = scope.get(),
        isDemoModeExpiredUseCase = scope.get(),
        setProtectionEnabledUseCase = scope.get(),
        cleanupOldestUserNotificationsUseCase = scope.get(),
        getPostNotificationPermissionCheckAmountUseCase = scope.get(),
        setPostNotificationPermissionCheckAmountUseCase = scope.get(),
        areNotificationsEnabledUseCase = scope.get(),
        getBlockAppsHintTimeUseCase = scope.get(),
        setBlockAppsHintTimeUseCase = scope.get(),
        getTrialInformationTimeUseCase = scope.get(),
        setTrialInformationTimeUseCase = scope.get(),
        getCachedWebSubscriptionUseCase = scope.get()
    )
}
