/*
 * Adds no state or logic of its own: pending intents kept by notification key and the observed set
 * of snooze notifications are both served entirely by the one CacheDataSource given at
 * construction.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.cache

import android.app.PendingIntent
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import kotlinx.coroutines.flow.Flow

/**
 * Passes every call straight to the data source.
 */
class CacheRepositoryImpl(private val dataSource: CacheDataSource) : CacheRepository {

    /**
     * Only the snooze calls suspend; the intent calls run directly on the caller's thread, with no
     * dispatcher switch here.
     */
    override fun addPendingIntent(key: String, intent: PendingIntent) = dataSource.addPendingIntent(key, intent)

    override fun removePendingIntent(key: String) = dataSource.removePendingIntent(key)

    override fun getPendingIntent(key: String): PendingIntent? = dataSource.getPendingIntent(key)

    override suspend fun addSnoozeNotification(notification: UserSnoozeNotification) =
        dataSource.addSnoozeNotification(notification)

    override suspend fun removeSnoozeNotification(notification: UserSnoozeNotification) =
        dataSource.removeSnoozeNotification(notification)

    override fun getSnoozeNotifications(): Flow<Set<UserSnoozeNotification>> = dataSource.getSnoozeNotifications()
}
