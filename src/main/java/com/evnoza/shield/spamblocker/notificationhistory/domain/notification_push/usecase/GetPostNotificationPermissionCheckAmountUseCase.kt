/*
 * Reads the stored post-notification permission check count from settings, the same property the
 * matching setter use case writes.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.usecase

import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository

class GetPostNotificationPermissionCheckAmountUseCase(
  private val settingsRepository: SettingsRepository
) {

  fun execute(): Int = settingsRepository.postNotificationPermissionCheckAmount

}
