/*
 * Supplies Koin with an AddPendingIntentToCacheUseCase wired to the CacheRepository resolved from
 * the calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.intent.AddPendingIntentToCacheUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddPendingIntentToCacheUseCaseFactory : (Scope, ParametersHolder) -> AddPendingIntentToCacheUseCase {
  /**
   * The repository must already be defined in Koin, otherwise scope.get throws at resolution time
   * instead of returning null.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AddPendingIntentToCacheUseCase = AddPendingIntentToCacheUseCase(scope.get<CacheRepository>())
}
