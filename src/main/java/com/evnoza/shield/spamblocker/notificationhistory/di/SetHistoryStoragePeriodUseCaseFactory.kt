/*
 * Supplies Koin with SetHistoryStoragePeriodUseCase wired to the SettingsRepository resolved from
 * the calling scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.historyperiod.SetHistoryStoragePeriodUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetHistoryStoragePeriodUseCaseFactory : (Scope, ParametersHolder) -> SetHistoryStoragePeriodUseCase {
  /**
   * Counterpart of GetHistoryStoragePeriodUseCaseFactory, resolving the same repository type with
   * the same single lookup.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SetHistoryStoragePeriodUseCase = SetHistoryStoragePeriodUseCase(scope.get<SettingsRepository>())
}
