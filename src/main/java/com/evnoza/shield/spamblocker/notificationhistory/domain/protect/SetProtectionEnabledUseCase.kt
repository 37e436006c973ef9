/*
 * Writes the protection flag to settings through the suspending UseCase hook, handing the Boolean
 * argument to setProtect unchanged, whether true or false.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.protect

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class SetProtectionEnabledUseCase(
  private val repository: SettingsRepository
) : UseCase<Boolean, Unit>() {
  override suspend fun executeOnBackground(params: Boolean) {
    repository.setProtect(params)
  }
}
