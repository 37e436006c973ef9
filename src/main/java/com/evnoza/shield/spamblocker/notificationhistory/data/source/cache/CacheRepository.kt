package com.evnoza.shield.spamblocker.notificationhistory.data.source.cache

import android.app.PendingIntent
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import kotlinx.coroutines.flow.Flow

/**
 * In-memory store of the content intents by notification key and of the ongoing notifications.
 */
interface CacheRepository {
    fun addPendingIntent(key: String, intent: PendingIntent)
    fun removePendingIntent(key: String)
    fun getPendingIntent(key: String): PendingIntent?
    suspend fun addSnoozeNotification(notification: UserSnoozeNotification)
    suspend fun removeSnoozeNotification(notification: UserSnoozeNotification)
    fun getSnoozeNotifications(): Flow<Set<UserSnoozeNotification>>
}
