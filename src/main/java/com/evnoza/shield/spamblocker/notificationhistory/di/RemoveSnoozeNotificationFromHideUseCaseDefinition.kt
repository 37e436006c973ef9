/*
 * Builds RemoveSnoozeNotificationFromHideUseCase for Koin from the SnoozeNotificationsRepository
 * and the CacheRepository found in the requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.RemoveSnoozeNotificationFromHideUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveSnoozeNotificationFromHideUseCaseDefinition : (Scope, ParametersHolder) -> RemoveSnoozeNotificationFromHideUseCase {
    /**
     * The snooze repository comes first here, the reverse of
     * GetSnoozeNotificationsUseCaseDefinition, because the order follows this constructor. The
     * explicit type arguments turn a swap into a type error.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        RemoveSnoozeNotificationFromHideUseCase(
            scope.get<SnoozeNotificationsRepository>(),
            scope.get<CacheRepository>(),
        )
}
