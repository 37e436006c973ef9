/*
 * Builds GetSnoozeNotificationsUseCase for Koin from a CacheRepository and a
 * SnoozeNotificationsRepository, each taken from the requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.GetSnoozeNotificationsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses the same two repository types as RemoveSnoozeNotificationFromHideUseCaseDefinition, but
 * that definition passes them in the reverse order to match its own constructor.
 */
internal object GetSnoozeNotificationsUseCaseDefinition : (Scope, ParametersHolder) -> GetSnoozeNotificationsUseCase {
    /**
     * Cache repository first, snooze repository second. The explicit type arguments on get mean a
     * swapped order fails to type-check.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        GetSnoozeNotificationsUseCase(
            scope.get<CacheRepository>(),
            scope.get<SnoozeNotificationsRepository>(),
        )
}
