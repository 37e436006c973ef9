package com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import kotlinx.coroutines.flow.Flow

/**
 * Interface for performing basic operations on [UserSnoozeNotification] data.
 *
 * @see [SnoozeNotificationsDataSource], [RealSnoozeNotificationsRepository].
 * */
interface SnoozeNotificationsRepository {
    /**
     * Adds [notifications] to the repository.
     * */
    suspend fun add(notifications: List<UserSnoozeNotification>)

    /**
     * Removes [notifications] from the repository.
     * */
    suspend fun remove(notifications: List<UserSnoozeNotification>)

    /**
     * Updates [notifications] from the repository.
     * */
    suspend fun update(notifications: List<UserSnoozeNotification>)

    /**
     * Get a [Flow] of snooze [UserSnoozeNotification] in the repository.
     * */
    fun getAll(): Flow<List<UserSnoozeNotification>>
}
