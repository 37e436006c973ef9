/*
 * Exposes the protection-enabled setting as a Flow from settings, letting collectors observe its
 * values rather than read it once.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.protect

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.FlowUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import kotlinx.coroutines.flow.Flow

class IsProtectionEnabledUseCase(
  private val repository: SettingsRepository
) : FlowUseCase<NoParams, Boolean>() {
  /**
   * Returns the repository flow directly, without mapping it.
   */
  override fun executeOnBackground(params: NoParams): Flow<Boolean> = repository.isProtected()
}
