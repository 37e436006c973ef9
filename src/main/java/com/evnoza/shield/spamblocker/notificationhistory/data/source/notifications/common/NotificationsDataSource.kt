/*
 * Contract for storing user notifications: batch add, remove and update, plus observing and
 * clearing all notifications of one NotificationType, where reads come back as a Flow.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import kotlinx.coroutines.flow.Flow

interface NotificationsDataSource {
    suspend fun add(notifications: List<UserNotification>)
    suspend fun remove(notifications: List<UserNotification>)
    suspend fun update(notifications: List<UserNotification>)
    fun getAll(type: NotificationType): Flow<List<UserNotification>>
    suspend fun removeAll(type: NotificationType)
}
