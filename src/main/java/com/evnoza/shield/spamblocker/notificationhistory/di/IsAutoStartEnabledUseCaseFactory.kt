/*
 * Koin definition that constructs IsAutoStartEnabledUseCase with the SettingsRepository taken from
 * the invoking scope.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.autostart.IsAutoStartEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsAutoStartEnabledUseCaseFactory : (Scope, ParametersHolder) -> IsAutoStartEnabledUseCase {
  /**
   * Resolves the same repository type as SetAutoStartEnabledUseCaseFactory; the pair share state
   * only if Koin supplies one SettingsRepository instance.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): IsAutoStartEnabledUseCase = IsAutoStartEnabledUseCase(scope.get<SettingsRepository>())
}
