/*
 * Supplies Koin with AddUserNotificationsToStoreUseCase, wiring in the NotificationsRepository
 * found in the requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.AddUserNotificationsToStoreUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddUserNotificationsToStoreUseCaseDefinition : (Scope, ParametersHolder) -> AddUserNotificationsToStoreUseCase {
    /**
     * parametersHolder is ignored, so parameters passed at injection time cannot change what is
     * built. An unregistered NotificationsRepository makes scope.get throw.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        AddUserNotificationsToStoreUseCase(
            scope.get<NotificationsRepository>(),
        )
}
