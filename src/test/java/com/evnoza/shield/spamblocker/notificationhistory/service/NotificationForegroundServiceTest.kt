/*
 * Checks NotificationForegroundService in General notification mode. Its foreground notification's
 * custom view shows the stored count, and its Clean button sends ACTION_CLEAN_NOTIFICATIONS, which
 * empties the history. When a Demo period has already passed, the service turns protection off and
 * switches to the premium layout. Settings and notifications are seeded through Koin before
 * startService creates the service, and foreground reads the last notification the service put in
 * the foreground.
 */
package com.evnoza.shield.spamblocker.notificationhistory.service

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.TextView
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.AddUserNotificationsToStoreUseCase
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NotificationForegroundServiceTest {

    /**
     * These are getters, so each use looks up the Koin context of the running test rather than one
     * captured at construction.
     */
    private val koin get() = GlobalContext.get()
    private val settings get() = koin.get<SettingsRepository>()

    /**
     * Only create() is called. The AppRunner.run(1000) that follows lets the work started by the
     * service advance before assertions read its results.
     */
    private fun startService() = Robolectric.buildService(NotificationForegroundService::class.java).create()
        .also { AppRunner.run(1000) }

    /**
     * Reads the notification most recently passed to startForeground by this service instance.
     */
    private fun foreground(controller: org.robolectric.android.controller.ServiceController<NotificationForegroundService>) =
        shadowOf(controller.get()).lastForegroundNotification

    @Test
    fun `the notification shows the stored count and its Clean clears the history`() {
        val pkg = "com.example.spam"
        // Installs the sending package with an application icon, a blank 48 by 48 bitmap, so the
        // notifications from it have an installed app and icon to resolve.
        shadowOf(AppRunner.app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        shadowOf(AppRunner.app.packageManager).setApplicationIcon(
            pkg, BitmapDrawable(AppRunner.app.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))
        )
        runBlocking {
            settings.setNotificationModeType(NotificationModeType.General)
            // Three Web notifications, k1 to k3, go in through the use case, so the count shown
            // must be 3.
            koin.get<AddUserNotificationsToStoreUseCase>()((1..3).map {
                UserNotification(pkg, "k$it", "k$it", NotificationType.Web, Date(), "t", null, "x", null, null)
            })
        }
        val controller = startService()
        assertEquals(Constants.NOTIFICATION_ID, shadowOf(controller.get()).lastForegroundNotificationId)
        // The RemoteViews content view is applied into a real view so its text can be read and its
        // button clicked.
        val view = foreground(controller).contentView.apply(AppRunner.app, FrameLayout(AppRunner.app))
        assertEquals("3", view.findViewById<TextView>(R.id.tv_count).text.toString())

        // The click is expected to start the service with ACTION_CLEAN_NOTIFICATIONS. That intent
        // is then passed back through startCommand, so the service handles the command itself.
        view.findViewById<android.view.View>(R.id.btn_clean).performClick()
        val clean = shadowOf(AppRunner.app).nextStartedService
        assertEquals(Constants.ACTION_CLEAN_NOTIFICATIONS, clean.action)
        controller.withIntent(clean).startCommand(0, 1)
        AppRunner.run(1000)

        // The Web history must be empty once the clean command has run.
        val history = runBlocking { koin.get<NotificationsRepository>().getAll(NotificationType.Web).first() }
        assertEquals(emptyList<UserNotification>(), history)
    }

    @Test
    fun `the expiry check turns protection off when the demo has ended`() {
        runBlocking {
            settings.setUseModeType(UseModeType.Demo)
            // Set one second in the past, so the demo has already expired when the service starts.
            settings.setDemoModeExpiredIn(Date(System.currentTimeMillis() - 1000))
            settings.setProtect(true)
            settings.setNotificationModeType(NotificationModeType.General)
        }
        val controller = startService()

        assertEquals(false, runBlocking { settings.isProtected().first() })
        // With protection off, the foreground notification switches to the premium layout.
        assertEquals(R.layout.layout_notification_getting_premium, foreground(controller).contentView.layoutId)
    }
}
