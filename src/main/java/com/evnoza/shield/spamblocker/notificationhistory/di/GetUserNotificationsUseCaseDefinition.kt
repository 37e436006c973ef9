/*
 * Builds a GetUserNotificationsUseCase for Koin from two repositories resolved in the calling
 * scope: the notifications store and the store of disabled applications.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.GetUserNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserNotificationsUseCaseDefinition :
    (Scope, ParametersHolder) -> GetUserNotificationsUseCase {
    /**
     * Both dependencies are looked up in the same scope on every call, in constructor order. A
     * missing definition for either one makes the call throw.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ) = GetUserNotificationsUseCase(
        scope.get<NotificationsRepository>(),
        scope.get<DisabledApplicationsRepository>()
    )
}
