/*
 * Defines the Room database that stores captured notifications, snoozed notifications and three
 * per-application lists: non-blocked, blocked and disabled. Room generates the implementation, and
 * callers reach each table through its abstract DAO accessor.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.evnoza.shield.spamblocker.notificationhistory.data.db.converter.DateConverter
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalBlockedApplication
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalDisabledApplication
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalNonBlockedApplication
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalUserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalUserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.local.BlockedApplicationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.local.DisabledApplicationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.local.NonBlockedApplicationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.local.NotificationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.local.SnoozeNotificationsDao

/**
 * All five entity tables belong to schema version 1. Changing any entity requires raising the
 * version and supplying a migration or a destructive fallback; otherwise Room refuses to open an
 * existing database. With exportSchema = false, no schema JSON is written at build time.
 */
@Database(
    entities = [
        LocalUserNotification::class,
        LocalUserSnoozeNotification::class,
        LocalNonBlockedApplication::class,
        LocalBlockedApplication::class,
        LocalDisabledApplication::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Registers DateConverter for the whole database, so Date fields such as createdAt are stored as
 * epoch-millisecond Long columns.
 */
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun nonBlockedApplications(): NonBlockedApplicationsDao
    abstract fun blockedApplications(): BlockedApplicationsDao
    abstract fun disabledApplications(): DisabledApplicationsDao
    abstract fun notifications(): NotificationsDao
    abstract fun snoozeNotifications(): SnoozeNotificationsDao
}
