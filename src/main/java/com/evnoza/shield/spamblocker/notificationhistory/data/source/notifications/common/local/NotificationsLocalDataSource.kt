/*
 * Adapts NotificationsDao to the NotificationsDataSource contract by converting each
 * UserNotification to its Room entity with toLocal before a write and each emitted row back with
 * toUserNotification on a read. Writes are suspend calls passed straight to the DAO, while getAll
 * stays a live Flow that follows the table. The type filter compares the stored column against
 * type.toString(), so getAll and removeAll match only rows holding that exact text.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.local

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.toUserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.toLocal
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

/**
 * A [NotificationsDataSource] which uses a local Room database as a data source.
 * */
class NotificationsLocalDataSource(private val dao: NotificationsDao) : NotificationsDataSource {
    override suspend fun add(notifications: List<UserNotification>) =
        dao.insert(notifications.map { it.toLocal() })

    override suspend fun remove(notifications: List<UserNotification>) =
        dao.delete(notifications.map { it.toLocal() })

    override suspend fun update(notifications: List<UserNotification>) =
        dao.update(notifications.map { it.toLocal() })

    /**
     * mapLatest cancels a conversion still running for an older list when a newer one arrives, so
     * only the latest table state reaches collectors; an empty table yields an empty list.
     */
    override fun getAll(type: NotificationType): Flow<List<UserNotification>> =
        dao.getAll(type.toString()).mapLatest { it.map { notification -> notification.toUserNotification() } }

    /**
     * Removes every row of the given type in one statement and leaves rows of other types
     * untouched.
     */
    override suspend fun removeAll(type: NotificationType) =
        dao.deleteAll(type.toString())
}
