/*
 * Koin definition that builds AddUserApplicationToBlockedUseCase around the
 * BlockedApplicationsRepository found in the invoking scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.AddUserApplicationToBlockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the plain function type lets this object be handed to Koin wherever a definition
 * lambda is accepted, with no captured state.
 */
internal object AddUserApplicationToBlockedUseCaseFactory : (Scope, ParametersHolder) -> AddUserApplicationToBlockedUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AddUserApplicationToBlockedUseCase = AddUserApplicationToBlockedUseCase(scope.get<BlockedApplicationsRepository>())
}
