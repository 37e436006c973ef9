package com.evnoza.shield.spamblocker.notificationhistory.data.db

import androidx.room.RoomDatabase

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.local.BlockedApplicationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.local.DisabledApplicationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.local.NonBlockedApplicationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.local.NotificationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.local.SnoozeNotificationsDao

/**
 * Abstract so that Room generates the implementation, with each method returning the DAO for one
 * data area.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Returns the non-blocked applications DAO, despite the general name.
     */
    abstract fun applications(): NonBlockedApplicationsDao
    abstract fun blockedApplications(): BlockedApplicationsDao
    abstract fun disabledApplications(): DisabledApplicationsDao
    abstract fun notifications(): NotificationsDao
    abstract fun snoozeNotifications(): SnoozeNotificationsDao
}
