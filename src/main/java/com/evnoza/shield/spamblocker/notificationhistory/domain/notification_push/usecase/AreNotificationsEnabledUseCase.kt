/*
 * Reports whether notifications are enabled by delegating synchronously to the push repository,
 * adding no caching.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.usecase

import com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.repository.PushRepo

class AreNotificationsEnabledUseCase(
  private val pushRepo: PushRepo
) {

  fun execute(): Boolean = pushRepo.areNotificationsEnabled()

}
