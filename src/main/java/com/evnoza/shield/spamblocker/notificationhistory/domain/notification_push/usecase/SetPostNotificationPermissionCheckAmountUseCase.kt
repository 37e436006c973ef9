/*
 * Stores the post-notification permission check count that the matching getter use case reads.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.usecase

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository

class SetPostNotificationPermissionCheckAmountUseCase(
  private val settingsRepository: SettingsRepository
) {

  fun execute(amount: Int) {
    // Overwrites any earlier value without a range check.
    settingsRepository.postNotificationPermissionCheckAmount = amount
  }
}
