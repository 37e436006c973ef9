/*
 * Builds RemoveSnoozeNotificationFromCacheUseCase for Koin, handing it the CacheRepository
 * resolved from the requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.RemoveSnoozeNotificationFromCacheUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Mirrors AddSnoozeNotificationToCacheUseCaseDefinition: both inject only CacheRepository, so
 * adding and removing go through the same repository type.
 */
internal object RemoveSnoozeNotificationFromCacheUseCaseDefinition : (Scope, ParametersHolder) -> RemoveSnoozeNotificationFromCacheUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        RemoveSnoozeNotificationFromCacheUseCase(
            scope.get<CacheRepository>(),
        )
}
