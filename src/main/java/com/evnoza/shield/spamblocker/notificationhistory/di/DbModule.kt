/*
 * Koin module that builds one Room AppDatabase and exposes each of its DAOs as its own singleton,
 * so other components can inject a DAO without touching the database. When the database file is
 * first created, a callback fills the non-blocked applications table with the default list.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.db.AppDatabase
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.local.LocalNonBlockedApplication
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.local.BlockedApplicationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.local.DisabledApplicationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.local.NonBlockedApplicationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.local.NotificationsDao
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.local.SnoozeNotificationsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.dsl.module
import timber.log.Timber
import java.util.Date

val dbModule = module {
    // Only one database instance exists per Koin container; get() supplies the Android Context.
    single {
        Room.databaseBuilder(get(), AppDatabase::class.java, Constants.APP_DATABASE_NAME)
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                    // The date is captured once, so every seeded row shares the same timestamp.
                    val date = Date()
                    // Seed the default whitelist when the database is first created
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            // get<AppDatabase>() resolves this same singleton; the insert runs
                            // later on the IO dispatcher, not inside onCreate itself, and the
                            // spread passes the mapped array as varargs.
                            get<AppDatabase>().nonBlockedApplications().insert(*Constants.WHITE_APP_LIST_V1
                                .map { LocalNonBlockedApplication(it, date) }
                                .toTypedArray())
                        } catch (e: Exception) {
                            // A failure is only logged and never retried, so a fresh database can
                            // stay without defaults.
                            Timber.e(e)
                        }
                    }

                }
            }).build()
    }
    // Each DAO binding pulls from the database singleton, so the first DAO requested triggers
    // building the database.
    single<NotificationsDao> { get<AppDatabase>().notifications() }
    single<SnoozeNotificationsDao> { get<AppDatabase>().snoozeNotifications() }
    single<NonBlockedApplicationsDao> { get<AppDatabase>().nonBlockedApplications() }
    single<BlockedApplicationsDao> { get<AppDatabase>().blockedApplications() }
    single<DisabledApplicationsDao> { get<AppDatabase>().disabledApplications() }
}
