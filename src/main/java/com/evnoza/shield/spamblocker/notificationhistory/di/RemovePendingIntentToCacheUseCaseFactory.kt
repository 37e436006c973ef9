/*
 * Koin definition that builds RemovePendingIntentToCacheUseCase around the CacheRepository found
 * in the invoking scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.intent.RemovePendingIntentToCacheUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemovePendingIntentToCacheUseCaseFactory : (Scope, ParametersHolder) -> RemovePendingIntentToCacheUseCase {
  /**
   * A missing CacheRepository definition makes scope.get throw here rather than yield a use case
   * with no cache.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): RemovePendingIntentToCacheUseCase = RemovePendingIntentToCacheUseCase(scope.get<CacheRepository>())
}
