/*
 * Contract for checking whether notifications are enabled and for creating notification channels.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.repository

interface PushRepo {
  fun areNotificationsEnabled(): Boolean
  fun createNotificationChannels()
}
