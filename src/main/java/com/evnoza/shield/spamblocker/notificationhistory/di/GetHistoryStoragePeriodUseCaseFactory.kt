/*
 * Koin definition producing GetHistoryStoragePeriodUseCase backed by the SettingsRepository
 * resolved from the scope passed in.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.historyperiod.GetHistoryStoragePeriodUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetHistoryStoragePeriodUseCaseFactory : (Scope, ParametersHolder) -> GetHistoryStoragePeriodUseCase {
  /**
   * A missing SettingsRepository definition makes scope.get throw, so the use case is never built
   * half-wired.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetHistoryStoragePeriodUseCase = GetHistoryStoragePeriodUseCase(scope.get<SettingsRepository>())
}
