/*
 * Reports whether privacy has been accepted, reading the flag from settings inside the base
 * UseCase's suspending hook.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.privacy

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase

class IsPrivacyAcceptedUseCase(
  private val repository: SettingsRepository
) : UseCase<NoParams, Boolean>() {
  /**
   * The NoParams argument is unused.
   */
  override suspend fun executeOnBackground(params: NoParams) = repository.isPrivacyAccepted()
}
