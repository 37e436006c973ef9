/*
 * Builds RemoveUserApplicationFromBlockedUseCase for Koin with the BlockedApplicationsRepository
 * taken from the scope it is invoked with.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.RemoveUserApplicationFromBlockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveUserApplicationFromBlockedUseCaseFactory : (Scope, ParametersHolder) -> RemoveUserApplicationFromBlockedUseCase {
  /**
   * Pairs with AddUserApplicationToBlockedUseCaseFactory, which resolves the same repository type;
   * the two act on shared data only if Koin supplies one instance.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveUserApplicationFromBlockedUseCase =
      RemoveUserApplicationFromBlockedUseCase(scope.get<BlockedApplicationsRepository>())
}
