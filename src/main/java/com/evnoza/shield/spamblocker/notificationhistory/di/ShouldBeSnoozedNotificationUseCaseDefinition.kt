/*
 * Builds ShouldBeSnoozedNotificationUseCase for Koin, giving it the SnoozeNotificationsRepository
 * resolved from the requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.ShouldBeSnoozedNotificationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the same SnoozeNotificationsRepository type that the add-to-hide, get and
 * remove-from-hide snooze definitions use. parametersHolder is ignored.
 */
internal object ShouldBeSnoozedNotificationUseCaseDefinition : (Scope, ParametersHolder) -> ShouldBeSnoozedNotificationUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ShouldBeSnoozedNotificationUseCase(
            scope.get<SnoozeNotificationsRepository>(),
        )
}
