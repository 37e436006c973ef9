/*
 * Writes the privacy-accepted flag to settings, passing the Boolean argument through unchanged, so
 * either true or false can be written.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.privacy

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class SetPrivacyAcceptedUseCase(
  private val repository: SettingsRepository
) : UseCase<Boolean, Unit>() {
  override suspend fun executeOnBackground(params: Boolean) {
    repository.setPrivacyAccepted(params)
  }
}
