/*
 * Builds a RemoveUserNotificationsByTypeUseCase for Koin. Its only dependency, the
 * NotificationsRepository, is resolved from the calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.RemoveUserNotificationsByTypeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveUserNotificationsByTypeUseCaseDefinition :
    (Scope, ParametersHolder) -> RemoveUserNotificationsByTypeUseCase {
    /**
     * A new instance is returned per call. If the scope cannot provide a NotificationsRepository,
     * the call throws instead of returning.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = RemoveUserNotificationsByTypeUseCase(
        scope.get<NotificationsRepository>()
    )
}
