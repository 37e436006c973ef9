/*
 * Answers whether a notification matches one the user snoozed, by comparing its key against the
 * stored snooze list.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.UseCase
import kotlinx.coroutines.flow.firstOrNull

class ShouldBeSnoozedNotificationUseCase(
  private val repository: SnoozeNotificationsRepository
) : UseCase<UserSnoozeNotification, Boolean>() {
  /**
   * Reads only the first emitted set; a flow that emits nothing yields false, and fields other
   * than key are ignored.
   */
  override suspend fun executeOnBackground(params: UserSnoozeNotification): Boolean =
    (repository.getAll().firstOrNull() ?: emptySet<UserSnoozeNotification>()).any { it.key == params.key }
}
