/*
 * Creates a RemoveUserNotificationUseCase for Koin, giving it the NotificationsRepository resolved
 * from the scope that asks for it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.RemoveUserNotificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoveUserNotificationUseCaseDefinition :
    (Scope, ParametersHolder) -> RemoveUserNotificationUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveUserNotificationUseCase {
        // A new use case object is built on every invoke, and the NotificationsRepository must be
        // resolvable, or scope.get throws and the request fails.
        return RemoveUserNotificationUseCase(
            scope.get<NotificationsRepository>()
        )
    }
}
