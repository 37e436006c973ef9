/*
 * Koin definition constructing SetAutoStartEnabledUseCase from the SettingsRepository in the
 * invoking scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.autostart.SetAutoStartEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetAutoStartEnabledUseCaseFactory : (Scope, ParametersHolder) -> SetAutoStartEnabledUseCase {
  /**
   * Each call runs a fresh scope lookup and constructor call; whether the result is reused depends
   * on how the definition is registered.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SetAutoStartEnabledUseCase = SetAutoStartEnabledUseCase(scope.get<SettingsRepository>())
}
