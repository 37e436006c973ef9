/*
 * Builds AddSnoozeNotificationToCacheUseCase for Koin, resolving its one CacheRepository
 * dependency from the scope that asks for it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.AddSnoozeNotificationToCacheUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddSnoozeNotificationToCacheUseCaseDefinition : (Scope, ParametersHolder) -> AddSnoozeNotificationToCacheUseCase {
    /**
     * Injection-time parameters are ignored. If no CacheRepository is registered, scope.get throws
     * and the use case is not built.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        AddSnoozeNotificationToCacheUseCase(
            scope.get<CacheRepository>(),
        )
}
