/*
 * Supplies Koin with RemoveApplicationFromDisabledUseCase built on the
 * DisabledApplicationsRepository from the invoking scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.disabled.RemoveApplicationFromDisabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoveApplicationFromDisabledUseCaseFactory : (Scope, ParametersHolder) -> RemoveApplicationFromDisabledUseCase {
  /**
   * Uses the same repository type as AddApplicationToDisabledUseCaseFactory, so adding and
   * removing go through one repository only if Koin resolves a single instance.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RemoveApplicationFromDisabledUseCase = RemoveApplicationFromDisabledUseCase(scope.get<DisabledApplicationsRepository>())
}
