package com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import kotlinx.coroutines.flow.Flow

/**
 * Basic interface for adding and removing [UserSnoozeNotification] objects.
 *
 * @see [RealSnoozeNotificationsRepository], [SnoozeNotificationsLocalDataSource].
 * */
interface SnoozeNotificationsDataSource {
    /**
     * Adds multiple [UserSnoozeNotification] objects to this data source.
     * */
    suspend fun add(notifications: List<UserSnoozeNotification>)

    /**
     * Removes multiple [UserSnoozeNotification] objects from this data source.
     * */
    suspend fun remove(notifications: List<UserSnoozeNotification>)

    /**
     * Updates multiple [UserSnoozeNotification] objects from this data source.
     * */
    suspend fun update(notifications: List<UserSnoozeNotification>)

    /**
     * Gets a [Flow] of snooze [UserSnoozeNotification] in the local data source.
     * */
    fun getAll(): Flow<List<UserSnoozeNotification>>
}
