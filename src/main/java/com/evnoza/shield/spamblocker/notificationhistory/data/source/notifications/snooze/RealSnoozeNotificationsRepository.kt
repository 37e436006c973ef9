/*
 * Forwards each repository call unchanged to the one SnoozeNotificationsDataSource it is given,
 * adding no caching, merging or validation of its own. Results, thrown errors and the Flow from
 * getAll all come directly from that source, so its behaviour rests entirely on the injected
 * implementation.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import kotlinx.coroutines.flow.Flow

/**
 * Default implementation of [SnoozeNotificationsRepository] using a [SnoozeNotificationsDataSource] as a local data source.
 *
 * @see [SnoozeNotificationsRepository].
 * */
class RealSnoozeNotificationsRepository(private val local: SnoozeNotificationsDataSource) : SnoozeNotificationsRepository {
    override suspend fun add(notifications: List<UserSnoozeNotification>) = local.add(notifications)

    override suspend fun remove(notifications: List<UserSnoozeNotification>) = local.remove(notifications)

    override suspend fun update(notifications: List<UserSnoozeNotification>) = local.update(notifications)

    override fun getAll(): Flow<List<UserSnoozeNotification>> = local.getAll()
}
