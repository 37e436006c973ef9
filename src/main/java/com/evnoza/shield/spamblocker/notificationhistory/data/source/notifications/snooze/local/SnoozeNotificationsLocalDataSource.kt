/*
 * Bridges SnoozeNotificationsDao and the SnoozeNotificationsDataSource contract by mapping each
 * UserSnoozeNotification to its Room entity through toLocal before every write and back through
 * toUserSnoozeNotification for every emitted read.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.local

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.toUserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.toLocal
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

/**
 * A [SnoozeNotificationsDataSource] which uses a local Room database as a data source.
 * */
class SnoozeNotificationsLocalDataSource(private val dao: SnoozeNotificationsDao) : SnoozeNotificationsDataSource {
    /**
     * The DAO inserts with REPLACE, so adding an entry whose key already exists overwrites it.
     */
    override suspend fun add(notifications: List<UserSnoozeNotification>) = dao.insert(notifications.map { it.toLocal() })

    override suspend fun remove(notifications: List<UserSnoozeNotification>) = dao.delete(notifications.map { it.toLocal() })

    override suspend fun update(notifications: List<UserSnoozeNotification>) = dao.update(notifications.map { it.toLocal() })

    /**
     * mapLatest drops an unfinished conversion when the DAO emits a newer list; an empty table
     * emits an empty list.
     */
    override fun getAll(): Flow<List<UserSnoozeNotification>> = dao.getAll().mapLatest { it.map { notification -> notification.toUserSnoozeNotification() } }
}
