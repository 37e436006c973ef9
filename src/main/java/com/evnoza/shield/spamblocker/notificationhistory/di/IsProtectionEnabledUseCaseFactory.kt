/*
 * Koin definition producing IsProtectionEnabledUseCase on top of the SettingsRepository resolved
 * from the scope it is given.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.IsProtectionEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsProtectionEnabledUseCaseFactory : (Scope, ParametersHolder) -> IsProtectionEnabledUseCase {
  /**
   * Resolves the same repository type as SetProtectionEnabledUseCaseFactory.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): IsProtectionEnabledUseCase = IsProtectionEnabledUseCase(scope.get<SettingsRepository>())
}
