/*
 * Builds an AddUserApplicationToNonBlockedUseCase for Koin by pulling its single dependency, the
 * NonBlockedApplicationsRepository, out of the scope that asks for the use case.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.AddUserApplicationToNonBlockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddUserApplicationToNonBlockedUseCaseDefinition :
    (Scope, ParametersHolder) -> AddUserApplicationToNonBlockedUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddUserApplicationToNonBlockedUseCase {
        // Each call constructs a new use case, and the repository must already be resolvable from
        // this scope, or scope.get throws before the constructor runs.
        return AddUserApplicationToNonBlockedUseCase(
            scope.get<NonBlockedApplicationsRepository>()
        )
    }
}
