/*
 * Acts as the Koin factory for RemoveUserApplicationFromNonBlockedUseCase, injecting the
 * NonBlockedApplicationsRepository found in the requesting scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.RemoveUserApplicationFromNonBlockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoveUserApplicationFromNonBlockedUseCaseDefinition :
    (Scope, ParametersHolder) -> RemoveUserApplicationFromNonBlockedUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveUserApplicationFromNonBlockedUseCase {
        // This mirrors AddUserApplicationToNonBlockedUseCaseDefinition and draws on the same
        // repository type, so additions and removals go through one store when the scope returns
        // one instance.
        return RemoveUserApplicationFromNonBlockedUseCase(
            scope.get<NonBlockedApplicationsRepository>()
        )
    }
}
