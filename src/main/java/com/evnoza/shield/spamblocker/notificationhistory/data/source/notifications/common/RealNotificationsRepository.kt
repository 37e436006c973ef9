/*
 * Implements NotificationsRepository by passing each call, with unchanged arguments, to the single
 * NotificationsDataSource it is given; it adds no caching, mapping or error handling.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common

import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import kotlinx.coroutines.flow.Flow

class RealNotificationsRepository(private val local: NotificationsDataSource) :
    NotificationsRepository {

    override suspend fun add(notifications: List<UserNotification>) = local.add(notifications)

    override suspend fun remove(notifications: List<UserNotification>) = local.remove(notifications)

    override suspend fun update(notifications: List<UserNotification>) = local.update(notifications)

    /**
     * Returns the source's own Flow, so collectors see exactly the emissions that source produces.
     */
    override fun getAll(type: NotificationType): Flow<List<UserNotification>> = local.getAll(type)

    override suspend fun removeAll(type: NotificationType) = local.removeAll(type)
}
