/*
 * Builds GetPendingIntentUseCase for Koin from the CacheRepository in the invoking scope, the same
 * repository type that the add and remove intent factories resolve.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.intent.GetPendingIntentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object is stateless, so one instance serves every resolution.
 */
internal object GetPendingIntentUseCaseFactory : (Scope, ParametersHolder) -> GetPendingIntentUseCase {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetPendingIntentUseCase = GetPendingIntentUseCase(scope.get<CacheRepository>())
}
