/*
 * Supplies Koin with an AreNotificationsEnabledUseCase, wiring in the PushRepo it needs from the
 * requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.repository.PushRepo
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.usecase.AreNotificationsEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AreNotificationsEnabledUseCaseDefinition :
    (Scope, ParametersHolder) -> AreNotificationsEnabledUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AreNotificationsEnabledUseCase {
        // The PushRepo is looked up on every invocation, so a missing PushRepo definition fails
        // here when the use case is requested, not at startup.
        return AreNotificationsEnabledUseCase(
            scope.get<PushRepo>()
        )
    }
}
