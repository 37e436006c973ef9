/*
 * Wires the notification-history data layer into Koin so that each repository interface resolves
 * to one shared implementation. Most entries come in pairs: a local or remote data source bound to
 * its interface, then a repository whose constructor gets that interface back through get(). When
 * a caller first requests a repository, Koin builds it and, through that get(), the data source
 * beneath it. Storage handles such as preferences and DAOs are not declared here, so another
 * loaded module has to provide them.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.RealBlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.local.BlockedApplicationsLocalDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.DisabledApplicationsDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.RealDisabledApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.local.DisabledApplicationsLocalDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.NonBlockedApplicationsDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.NonBlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.RealNonBlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.nonblocked.local.NonBlockedApplicationsLocalDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.CacheRepositoryImpl
import com.evnoza.shield.spamblocker.notificationhistory.data.source.cache.local.CacheLocalDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notification_push.PushRepoImpl
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.RealNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.local.NotificationsLocalDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.RealSnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.local.SnoozeNotificationsLocalDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.RealSettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.local.SettingsLocalDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.RealWebSubscriptionRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.WebSubscriptionDataSource
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.WebSubscriptionRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.websubscription.remote.WebSubscriptionRemoteDataSource
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification_push.repository.PushRepo
import org.koin.dsl.module

/**
 * module {} only records definitions. Nothing is built until the module is loaded and a type is
 * first requested, so the order of the single blocks does not matter.
 */
val dataSourceModule = module {

    // single<T> registers the instance under the interface type only. A request for
    // SettingsLocalDataSource by its concrete class would not match this definition.
    single<SettingsDataSource> { SettingsLocalDataSource(sharedPreferences = get()) }
    // get() resolves SettingsDataSource from the line above, so the repository and any other
    // consumer share the same data-source instance.
    single<SettingsRepository> { RealSettingsRepository(local = get()) }

    // dao = get() resolves by the constructor parameter's declared type. If no loaded module
    // defines that type, Koin throws on first use of this single rather than at load time.
    single<NotificationsDataSource> { NotificationsLocalDataSource(dao = get()) }
    single<NotificationsRepository> { RealNotificationsRepository(local = get()) }

    single<SnoozeNotificationsDataSource> { SnoozeNotificationsLocalDataSource(dao = get()) }
    single<SnoozeNotificationsRepository> { RealSnoozeNotificationsRepository(local = get()) }

    single<NonBlockedApplicationsDataSource> { NonBlockedApplicationsLocalDataSource(dao = get()) }
    // This entry uses the parameter name dataSource where the settings and notification pairs use
    // local. Named arguments only choose the constructor slot; the injected type still comes from
    // that slot's type.
    single<NonBlockedApplicationsRepository> { RealNonBlockedApplicationsRepository(dataSource = get()) }

    single<BlockedApplicationsDataSource> { BlockedApplicationsLocalDataSource(dao = get()) }
    single<BlockedApplicationsRepository> { RealBlockedApplicationsRepository(dataSource = get()) }

    single<DisabledApplicationsDataSource> { DisabledApplicationsLocalDataSource(dao = get()) }
    single<DisabledApplicationsRepository> { RealDisabledApplicationsRepository(dataSource = get()) }

    // The argument is positional, so its type comes from CacheLocalDataSource's first constructor
    // parameter.
    single<CacheDataSource> { CacheLocalDataSource(get()) }
    single<CacheRepository> { CacheRepositoryImpl(dataSource = get()) }

    // Each of the three positional get() calls resolves by the type of its constructor slot. Two
    // slots with the same type would receive the same instance unless the definitions are
    // qualified.
    single<WebSubscriptionDataSource> {
        WebSubscriptionRemoteDataSource(
            get(),
            get(),
            get()
        )
    }
    // remote = get() resolves WebSubscriptionDataSource, defined just above, so the repository
    // reads through that remote source.
    single<WebSubscriptionRepository> { RealWebSubscriptionRepository(remote = get()) }


    // PushRepo is a domain-layer interface bound to a data-layer implementation. Its single
    // dependency has no paired definition in this module, so it must be resolved from another
    // loaded module.
    single<PushRepo> { PushRepoImpl(get()) }
}
