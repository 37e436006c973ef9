/*
 * Gathers every provider definition into one Koin module, each registered as a single, so one
 * shared instance is created on first request. Definitions resolve their dependencies by type
 * through get(), so the order of lines does not matter.
 */
package com.evnoza.shield.spamblocker.notificationhistory.di

import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * TrackerProvider looks the scope up by this same name, so both must stay in step.
 */
const val TAG_APP_SCOPE = "APP_SCOPE"

val appModule: Module = module {
    single(named(TAG_APP_SCOPE), definition = AppCoroutineScope)
    // bind lets consumers asking for Tracker receive this same TrackerImpl instance.
    single(definition = TrackerProvider) bind Tracker::class
    single(definition = GsonProvider)
    single(definition = ConfigManagerProvider)
    single(definition = PackageManagerProvider)
    single(definition = ResourcesProvider)
    single(definition = SharedPreferencesProvider)
    single(definition = BillingClientWrapperProvider)
    single(definition = LocalBroadcastManagerProvider)
    single(definition = MapMemoryProvider)
    single(definition = ReviewManagerProvider)
    single(definition = AnalyticsProvider)
    single(definition = RemoteConfigProvider)
}
