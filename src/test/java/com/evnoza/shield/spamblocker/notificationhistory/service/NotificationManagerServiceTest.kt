/*
 * These Robolectric tests drive NotificationManagerService through its listener callbacks and
 * check the results through the Koin-provided repositories. Each test first sets up state: fake
 * packages in the shadow package manager, and protection, blocked apps or snoozes through use
 * cases and repositories. It then builds the service with its active notifications, posts them,
 * and lets AppRunner run queued work. Finally it asserts which notifications stay active, which
 * keys are stored in history per NotificationType, and the blocked counters. State must be set
 * before service() connects the listener, because the service reads it as it handles connection
 * and posts.
 */
package com.evnoza.shield.spamblocker.notificationhistory.service

import android.app.Notification
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.graphics.drawable.ColorDrawable
import android.content.pm.PackageInfo
import android.os.Process
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.snooze.SnoozeNotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.AddUserApplicationToBlockedUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.SetProtectionEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.toItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found.ScanFoundSpamOnboardingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService

/**
 * Registering SnoozeShadow here makes it the shadow of every NotificationListenerService in this
 * class, so Shadow.extract<SnoozeShadow> can cast to it; with the default shadow that cast would
 * throw.
 */
@RunWith(AppTestRunner::class)
@Config(shadows = [NotificationManagerServiceTest.SnoozeShadow::class])
class NotificationManagerServiceTest {

    /** snoozeNotification is final, so the shadow records it. */
    @Implements(NotificationListenerService::class)
    class SnoozeShadow : ShadowNotificationListenerService() {
        /**
         * Keys are kept in call order and durationMs is dropped, so the snooze test can compare
         * against an exact one-element list.
         */
        val snoozed = mutableListOf<String>()

        @Implementation
        protected fun snoozeNotification(key: String, durationMs: Long) {
            snoozed += key
        }
    }

    /**
     * This is a getter rather than a stored field, so each use fetches whichever Koin application
     * is started at that moment.
     */
    private val koin get() = GlobalContext.get()

    /**
     * Registers a package with an icon. With browser set, it also gives the package an activity
     * that takes VIEW intents for http and https in the default category; the tests rely on this
     * to have that package's notifications handled as Web.
     */
    private fun install(pkg: String, browser: Boolean = false) {
        val pm = shadowOf(AppRunner.app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        pm.setApplicationIcon(pkg, ColorDrawable())
        if (browser) {
            val activity = android.content.ComponentName(pkg, "$pkg.Browser")
            pm.addActivityIfNotPresent(activity)
            pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("http")
                addDataScheme("https")
            })
        }
    }

    /**
     * The key of the result is built from the user, the package, the id, a null tag and uid 10000,
     * so notifications from one package differ only by id. Passing a group changes the group key,
     * which the scan test uses to tie two notifications together.
     */
    private fun sbn(pkg: String, id: Int, ongoing: Boolean = false, group: String? = null): StatusBarNotification {
        val notification = Notification.Builder(AppRunner.app, "c").setContentTitle("Title $id")
            .setContentText("Text $id").setOngoing(ongoing).setGroup(group).build()
        return StatusBarNotification(pkg, pkg, id, null, 10000, 0, notification, Process.myUserHandle(), null, System.currentTimeMillis())
    }

    /**
     * The notifications are added to the shadow's active list before onListenerConnected, so the
     * connect path already sees them. AppRunner.run(500) lets the work it starts finish before the
     * service is returned.
     */
    private fun service(vararg active: StatusBarNotification): NotificationManagerService {
        val service = Robolectric.buildService(NotificationManagerService::class.java).create().get()
        active.forEach { Shadow.extract<SnoozeShadow>(service).addActiveNotification(it) }
        service.onListenerConnected()
        AppRunner.run(500)
        return service
    }

    /**
     * The same notifications that are already active are delivered again as posts. run(1000) lets
     * asynchronous blocking, storing and counting settle before the assertions read them.
     */
    private fun post(service: NotificationManagerService, vararg posted: StatusBarNotification) {
        posted.forEach { service.onNotificationPosted(it) }
        AppRunner.run(1000)
    }

    /**
     * Takes only the first emission of the flow and reduces each stored entry to its key.
     */
    private fun history(type: NotificationType) = runBlocking {
        koin.get<NotificationsRepository>().getAll(type).first().map { it.key }
    }

    private fun count(type: NotificationType) = runBlocking {
        koin.get<SettingsRepository>().getBlockedNotificationsCount(type).first()
    }

    @Test
    fun `with protection on, browser and blocked app notifications are cancelled, stored and counted`() {
        install("com.example.browser", browser = true)
        install("com.example.spam")
        install("com.example.friend")
        // Protection is enabled and the spam package is blocked before the service exists, so the
        // posts below are judged under this state.
        runBlocking {
            koin.get<SetProtectionEnabledUseCase>()(true)
            koin.get<AddUserApplicationToBlockedUseCase>()("com.example.spam")
        }
        val web = sbn("com.example.browser", 1)
        val app = sbn("com.example.spam", 2)
        val friend = sbn("com.example.friend", 3)
        val service = service(web, app, friend)
        post(service, web, app, friend)

        // Blocked notifications are cancelled out of the shadow's active list, so only the
        // friend's notification remains. The browser one is recorded as Web and the blocked app's
        // as Application, each counted once.
        assertEquals(listOf(friend.key), service.activeNotifications.map { it.key })
        assertEquals(listOf(web.key), history(NotificationType.Web))
        assertEquals(listOf(app.key), history(NotificationType.Application))
        assertEquals(1, count(NotificationType.Web))
        assertEquals(1, count(NotificationType.Application))
    }

    /**
     * No use case enables protection here, so this test relies on protection being off by default.
     */
    @Test
    fun `with protection off nothing is blocked`() {
        install("com.example.browser", browser = true)
        val web = sbn("com.example.browser", 1)
        val service = service(web)
        post(service, web)

        assertEquals(listOf(web.key), service.activeNotifications.map { it.key })
        assertEquals(emptyList<String>(), history(NotificationType.Web))
        assertEquals(0, count(NotificationType.Web))
    }

    @Test
    fun `a hidden ongoing notification is snoozed, a shown one is not`() {
        // Both notifications are ongoing and come from a package that is never installed. Only the
        // one entered in the snooze repository, by package, key and group key, should be snoozed.
        val hidden = sbn("com.example.music", 1, ongoing = true)
        val shown = sbn("com.example.music", 2, ongoing = true)
        runBlocking {
            koin.get<SnoozeNotificationsRepository>()
                .add(listOf(UserSnoozeNotification(hidden.packageName, hidden.key, hidden.groupKey)))
        }
        val service = service(hidden, shown)
        post(service, hidden, shown)

        assertEquals(listOf(hidden.key), Shadow.extract<SnoozeShadow>(service).snoozed)
    }

    @Test
    fun `Block all from the scan cancels the found notifications by key and group`() {
        install("com.example.browser", browser = true)
        install("com.example.friend")
        val found = sbn("com.example.browser", 1, group = "news")
        val sameGroup = sbn("com.example.browser", 2, group = "news")
        val friend = sbn("com.example.friend", 3)
        val service = service(found, sameGroup, friend)
        // The notifications the service gathered on connect are filtered down to the one found
        // item. The !! makes the test fail if toItem returns null for it.
        val scanned = NotificationManagerService.data.filter { it.key == found.key }.map { it.toItem(AppRunner.app)!! }

        koin.get<ScanFoundSpamOnboardingViewModel> { parametersOf(scanned) }.onBlockAllClicked()
        AppRunner.run(1000)

        // Block all cancels the found notification and also sameGroup, which shares its "news"
        // group, leaving only the friend's notification.
        assertEquals(listOf(friend.key), service.activeNotifications.map { it.key })
    }
}
