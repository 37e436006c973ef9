package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.service.NotificationManagerService
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/** Input and steps shared by the job tests (t2): stored settings through Koin, taps on the screen shown. */
object JobsKit {
    val settings: SettingsRepository get() = GlobalContext.get().get()

    fun store(privacy: Boolean, mode: UseModeType) = runBlocking {
        settings.setPrivacyAccepted(privacy)
        settings.setUseModeType(mode)
    }

    /** Notification access as the system stores it (kept from test to test here, so each test sets it). */
    fun notificationAccess(granted: Boolean) = Settings.Secure.putString(
        AppRunner.app.contentResolver, "enabled_notification_listeners",
        if (granted) ComponentName(AppRunner.app, NotificationManagerService::class.java).flattenToString() else ""
    )

    /** Remote config as its XML defaults say, with [key] set to [value]. */
    fun remoteConfig(key: String, value: String) {
        val config = AppRunner.remoteConfig()
        val defaults = config.all.mapValues { it.value.asString() as Any } + (key to value)
        config.setDefaultsAsync(defaults)
        AppRunner.run(500)
    }

    /**
     * Runs the app while drawing [root] every 100 ms of its clock, as the display would, for [millis] of real time:
     * MotionLayout animates as it draws, on the real clock.
     */
    fun frames(root: View, millis: Long = 1500) {
        val canvas = Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            AppRunner.run(100)
            root.draw(canvas)
        }
    }

    fun screen(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.vg_container)

    fun view(activity: MainActivity, id: Int): View = screen(activity)!!.requireView().findViewById(id)

    fun click(activity: MainActivity, id: Int, millis: Long = 1000) {
        view(activity, id).performClick()
        AppRunner.run(millis)
    }
}
