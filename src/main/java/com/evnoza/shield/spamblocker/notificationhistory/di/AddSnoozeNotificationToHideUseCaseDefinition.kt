/*
 * Builds AddSnoozeNotificationToHideUseCase for Koin from two scope-resolved dependencies: a
 * LocalBroadcastManager and the SnoozeNotificationsRepository.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.AddSnoozeNotificationToHideUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a stateless object of Koin's definition function type, it can be passed straight to a module
 * declaration as the builder.
 */
internal object AddSnoozeNotificationToHideUseCaseDefinition : (Scope, ParametersHolder) -> AddSnoozeNotificationToHideUseCase {
    /**
     * Arguments are positional, so their order must match the use case constructor.
     * parametersHolder is never read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        AddSnoozeNotificationToHideUseCase(
            scope.get<LocalBroadcastManager>(),
            scope.get<SnoozeNotificationsRepository>(),
        )
}
