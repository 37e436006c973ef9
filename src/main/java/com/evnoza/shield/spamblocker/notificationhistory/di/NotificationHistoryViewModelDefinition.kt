package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.history.NotificationHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The first parameter must be a NotificationType. It is passed straight through as
 * type and is the only value not resolved from the scope. A missing or differently
 * typed parameter makes creation fail.
 */
internal val NotificationHistoryViewModelDefinition:
    (Scope, ParametersHolder) -> NotificationHistoryViewModel = { scope, holder ->
    NotificationHistoryViewModel(
        router = scope.get(),
        type = holder.elementAt(0, NotificationType::class),
        getUserNotificationsUseCase = scope.get(),
        analytics = scope.get(),
        context = scope.get(),
        packageManager = scope.get(),
        configManager = scope.get(),
        removeUserNotificationUseCase = scope.get(),
        removeUserNotificationsByTypeUseCase = scope.get(),
        getPendingIntentUseCase = scope.get(),
        removePendingIntentToCacheUseCase = scope.get(),
        addApplicationToDisabledUseCase = scope.get(),
        canShowAppReviewUseCase = scope.get(),
        setAppReviewRequestEnabledUseCase = scope.get()
    )
}
