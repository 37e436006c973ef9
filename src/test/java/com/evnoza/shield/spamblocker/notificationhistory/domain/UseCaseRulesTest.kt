/*
 * Tests rules kept by the domain use cases, using the real Koin graph and a Robolectric package
 * manager. The use cases checked are these: listing user notifications with or without those of
 * disabled apps; deciding whether a notification may be blocked from its type, the blocked list
 * and the installed package's flags; and hiding snoozed notifications. The hide path caches
 * entries, marks one hidden and announces it through a LocalBroadcastManager broadcast. The
 * install helper registers a fake package so the blocking rule can read its ApplicationInfo flags.
 */
package com.evnoza.shield.spamblocker.notificationhistory.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.core.content.IntentCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.disabled.DisabledApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.userNotification
import com.evnoza.shield.spamblocker.notificationhistory.domain.application.IsNotificationCanBeBlockedUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.HiddenSnoozeNotification
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrThrow
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.GetUserNotificationsUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.AddSnoozeNotificationToCacheUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.AddSnoozeNotificationToHideUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.GetSnoozeNotificationsUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.snooze.ShouldBeSnoozedNotificationUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class UseCaseRulesTest {

    /**
     * Reified type lookup so each step reads as koin<Type>() instead of repeating GlobalContext.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Sets the package name on both PackageInfo and its ApplicationInfo. The flags go on the
     * ApplicationInfo, where FLAG_SYSTEM marks a system app.
     */
    private fun install(pkg: String, flags: Int) = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().also { it.packageName = pkg; it.flags = flags } })

    @Test
    fun `user notifications leave out those of disabled apps`() = runBlocking {
        // "a1" belongs to package "a" and "b1" to package "b". Only "a" is then disabled.
        koin<NotificationsRepository>().add(listOf(userNotification("a1", "a"), userNotification("b1", "b", 1)))
        koin<DisabledApplicationsRepository>().add("a")
        val get = koin<GetUserNotificationsUseCase>()
        // By default the disabled package's row is left out, leaving only "b1".
        assertEquals(listOf("b1"), get(GetUserNotificationsUseCase.Params(NotificationType.Application)).first().getOrThrow().map { it.key })
        // withDisabled = true is expected to return both rows.
        assertEquals(2, get(GetUserNotificationsUseCase.Params(NotificationType.Application, withDisabled = true)).first().getOrThrow().size)
    }

    @Test
    fun `only web notifications and those of blocked user apps can be blocked`() = runBlocking {
        install("com.user", 0)
        install("com.system", ApplicationInfo.FLAG_SYSTEM)
        val blockedApps = koin<BlockedApplicationsRepository>()
        // "com.gone" is on the blocked list but was never installed.
        listOf("com.user", "com.system", "com.gone").forEach { blockedApps.add(it) }
        val canBeBlocked = koin<IsNotificationCanBeBlockedUseCase>()
        // The local helper runs its own runBlocking. getOrElse(false) treats a failed result as
        // not blockable, so the "com.gone" assertion passes whether the use case returns false or
        // fails.
        fun blocked(pkg: String, type: NotificationType = NotificationType.Application) =
            runBlocking { canBeBlocked(userNotification("k", pkg, type = type)).getOrElse(false) }
        assertTrue(blocked("com.user"))
        // A Web notification counts as blockable even though its package is neither installed nor
        // on the blocked list.
        assertTrue(blocked("any.browser", NotificationType.Web))
        // An installed system app on the blocked list is still not blockable.
        assertFalse(blocked("com.system"))
        assertFalse(blocked("com.gone"))
        blockedApps.remove("com.user")
        // Once a user app is taken off the blocked list, its notifications stop being blockable.
        assertFalse(blocked("com.user"))
    }

    @Test
    fun `hidden ongoing notifications are snoozed, marked hidden and told to the listener`() = runBlocking {
        // Records the parcelable extra of each snooze broadcast. The list holds nullable values
        // because getParcelableExtra returns null when the extra is missing.
        val told = mutableListOf<UserSnoozeNotification?>()
        koin<LocalBroadcastManager>().registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                told += IntentCompat.getParcelableExtra(intent, Constants.KEY_SNOOZE_NOTIFICATION, UserSnoozeNotification::class.java)
            }
        }, IntentFilter(Constants.ACTION_SNOOZE_NOTIFICATION))
        val music = UserSnoozeNotification("music", "m1", "g")
        val vpn = UserSnoozeNotification("vpn", "v1", "g")
        koin<AddSnoozeNotificationToCacheUseCase>()(music)
        koin<AddSnoozeNotificationToCacheUseCase>()(vpn)
        // Only vpn is hidden. music stays merely cached.
        koin<AddSnoozeNotificationToHideUseCase>()(vpn).getOrThrow()
        // LocalBroadcastManager delivers through a main-looper handler, so the looper is idled
        // before told is checked.
        shadowOf(Looper.getMainLooper()).idle()

        val shouldBeSnoozed = koin<ShouldBeSnoozedNotificationUseCase>()
        assertTrue(shouldBeSnoozed(vpn).getOrThrow())
        assertFalse(shouldBeSnoozed(music).getOrThrow())
        // Exactly one broadcast is expected, carrying vpn, so caching alone announces nothing.
        assertEquals(listOf(vpn), told)
        // The snooze list is expected to hold both cached entries, with the hidden flag true only
        // for vpn.
        assertEquals(setOf(HiddenSnoozeNotification("music", "m1", "g", false), HiddenSnoozeNotification("vpn", "v1", "g", true)),
            koin<GetSnoozeNotificationsUseCase>()(NoParams).first().getOrThrow())
    }
}
