/*
 * Builds an AddApplicationToDisabledUseCase for Koin by resolving its one dependency, the
 * DisabledApplicationsRepository, from the scope it is invoked with.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.disabled.AddApplicationToDisabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddApplicationToDisabledUseCaseFactory : (Scope, ParametersHolder) -> AddApplicationToDisabledUseCase {
  /**
   * Each invocation constructs a new use case; whether Koin reuses it depends on how this
   * definition is registered.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AddApplicationToDisabledUseCase = AddApplicationToDisabledUseCase(scope.get<DisabledApplicationsRepository>())
}
