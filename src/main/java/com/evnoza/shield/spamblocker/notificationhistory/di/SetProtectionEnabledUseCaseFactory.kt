/*
 * Builds SetProtectionEnabledUseCase for Koin around the SettingsRepository taken from the scope
 * it receives.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.SetProtectionEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetProtectionEnabledUseCaseFactory : (Scope, ParametersHolder) -> SetProtectionEnabledUseCase {
  /**
   * Like the other factories here, the object holds no state, so Koin may call invoke any number
   * of times.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SetProtectionEnabledUseCase = SetProtectionEnabledUseCase(scope.get<SettingsRepository>())
}
