/*
 * Sets up process-wide services at startup: forces the light theme, starts Koin with seven
 * modules, then initialises the time library, debug logging and the Facebook SDK debug flag. The
 * preferences migration and notification channel run only in the main process, and the tracker is
 * initialised last. Koin must start first, because tracker and getKoinScope both resolve from it.
 */
package com.evnoza.shield.spamblocker.notificationhistory

import android.app.ActivityManager
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.getSystemService
import com.facebook.FacebookSdk
import com.jakewharton.threetenabp.AndroidThreeTen
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.data.preferences.PreferencesMigrationHelper
import com.evnoza.shield.spamblocker.notificationhistory.di.TAG_APP_SCOPE
import com.evnoza.shield.spamblocker.notificationhistory.di.appModule
import com.evnoza.shield.spamblocker.notificationhistory.di.dataSourceModule
import com.evnoza.shield.spamblocker.notificationhistory.di.dbModule
import com.evnoza.shield.spamblocker.notificationhistory.di.navigationModule
import com.evnoza.shield.spamblocker.notificationhistory.di.networkModule
import com.evnoza.shield.spamblocker.notificationhistory.di.useCaseModule
import com.evnoza.shield.spamblocker.notificationhistory.di.viewModelModule
import com.evnoza.shield.spamblocker.notificationhistory.presentation.helper.language.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.qualifier.named
import timber.log.Timber

class App : Application() {

    /**
     * Resolved lazily from Koin on first access, so it must not be read before startKoin runs in
     * onCreate.
     */
    private val tracker: Tracker by inject()

    override fun onCreate() {
        super.onCreate()
        // Keeps the app in the light theme whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        startKoin {
            androidContext(this@App)
            printLogger(if (isDebug) Level.DEBUG else Level.NONE)
            modules(
                listOf(
                    appModule,
                    networkModule,
                    useCaseModule,
                    dbModule,
                    dataSourceModule,
                    navigationModule,
                    viewModelModule,
                )
            )
        }
        AndroidThreeTen.init(this)

        if (isDebug) {
            Timber.plant(Timber.DebugTree())
        }

        FacebookSdk.setIsDebugEnabled(isDebug)

        // onCreate runs in every process of the app, so this one-off setup is limited to the
        // process named after the package.
        doOnMainProcess {
            doPreferencesMigration()
            // NotificationChannel exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel()
            }
        }
        tracker.initialize(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrap(base))
    }

    /**
     * If the process name cannot be found (null), the block is skipped.
     */
    private fun doOnMainProcess(block: () -> Unit) {
        if (this.getProcessName() == packageName) {
            block()
        }
    }

    private fun doPreferencesMigration() {
        val defaultPreferences: SharedPreferences = getKoinScope().get()
        val appScope: CoroutineScope = getKoinScope().get(named(TAG_APP_SCOPE))

        // Runs on the IO dispatcher in the app scope, so onCreate does not wait and preferences
        // may be read before the migration ends.
        appScope.launch(Dispatchers.IO) {
            PreferencesMigrationHelper.migrate(defaultPreferences)
        }
    }

    /**
     * Low importance and a null sound make a silent channel whose notifications show in full on
     * the lock screen.
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            Constants.NOTIFICATION_CHANNEL_ID,
            Constants.NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_LOW
        )
        channel.lightColor = Color.GREEN
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.setSound(null, null)
        getSystemService<NotificationManager>()?.createNotificationChannel(channel)
    }

    companion object {

        val isDebug: Boolean
            get() = BuildConfig.DEBUG

        /**
         * Mutable global flag; it starts false in each new process.
         */
        var isDebugMenuActivated = false

        /**
         * Matches this process's pid against the running app processes; returns null if
         * ActivityManager or the list is missing or nothing matches. The return inside forEach
         * leaves the whole function, not just the lambda.
         */
        fun Context.getProcessName(): String? {
            val pid = android.os.Process.myPid()
            val activityManager = getSystemService<ActivityManager>() ?: return null
            activityManager.runningAppProcesses?.run {
                forEach {
                    if (it.pid == pid) return it.processName
                }
            }
            return null
        }
    }
}
