/*
 * Tests what SettingsRepository returns when nothing is stored, how its flows react to writes, and
 * the demo expiry use cases. The follow helper launches a child coroutine in the runBlocking scope
 * that appends every emission to a list. The settle helper lets those collectors and the
 * main-looper preference listeners run before anything is asserted. The flow test cancels the
 * children at the end so runBlocking can finish. The demo test loads remote config before setting
 * the expiry, which it then expects to be about an hour away.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data

import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.IsDemoModeExpiredUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetDemoModeExpiredInUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrThrow
import com.evnoza.shield.spamblocker.notificationhistory.domain.notification.SetBlockedUserNotificationsCountUseCase
import android.os.Looper
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SettingsTest {

    private val settings: SettingsRepository get() = GlobalContext.get().get()

    /** Every value that [flow] emits from now on. */
    private fun <T> CoroutineScope.follow(flow: Flow<T>) = mutableListOf<T>().also { list -> launch { flow.collect { list += it } } }

    /** Lets the collectors and the main looper (where preference listeners are told) run. */
    private suspend fun settle() = repeat(3) {
        // Idling runs the messages queued on the Robolectric main looper, and yield gives the
        // launched collectors their turn on the single runBlocking thread. Three rounds let work
        // queued in one round run in the next.
        shadowOf(Looper.getMainLooper()).idle()
        yield()
    }

    @Test
    fun `with nothing stored the settings give their defaults`() = runBlocking {
        assertTrue(settings.isFirstTimeLaunch().first())
        assertFalse(settings.isProtected().first())
        // 24 hours is the default history period that the cleanup test in DataTest relies on.
        assertEquals(24, settings.getNotificationHistoryPeriod())
        assertEquals(0, settings.getBlockedNotificationsCount(NotificationType.Web).first())
        assertEquals(NotificationModeType.TurnProtection, settings.getNotificationsModeType().first())
        assertEquals(UseModeType.None, settings.getUseModeType().first())
        assertEquals(Environment.Production, settings.getEnvironment())
    }

    @Test
    fun `the flows follow every write of their key`() = runBlocking {
        // The collectors start, and the first settle runs, before any write. Each list therefore
        // begins with the current value: false, TurnProtection, 0 and 0.
        val protected = follow(settings.isProtected())
        val mode = follow(settings.getNotificationsModeType())
        val webCount = follow(settings.getBlockedNotificationsCount(NotificationType.Web))
        val appCount = follow(settings.getBlockedNotificationsCount(NotificationType.Application))
        settle()
        settings.setProtect(true)
        settings.setNotificationModeType(NotificationModeType.General)
        val countBlocked: SetBlockedUserNotificationsCountUseCase = GlobalContext.get().get()
        // Each call of the use case is expected to raise the Web count by one, so the Web list
        // becomes 0, 1, 2. The settle between the two calls lets the collector record 1 before the
        // next write.
        countBlocked(NotificationType.Web).getOrThrow()
        settle()
        countBlocked(NotificationType.Web).getOrThrow()
        settle()
        // The collectors never complete on their own, so runBlocking would keep waiting for them
        // without this cancellation.
        coroutineContext.cancelChildren()
        assertEquals(listOf(false, true), protected)
        assertEquals(listOf(NotificationModeType.TurnProtection, NotificationModeType.General), mode)
        assertEquals(listOf(0, 1, 2), webCount)
        // The Application count keeps only its first 0, which shows that writing the Web count
        // does not emit on another key's flow.
        assertEquals(listOf(0), appCount)
    }

    @Test
    fun `the demo counts as expired until it is set to end after the test time`() = runBlocking {
        val isExpired: IsDemoModeExpiredUseCase = GlobalContext.get().get()
        // With no expiry date stored, the demo already counts as expired.
        assertTrue(isExpired(NoParams).getOrThrow())
        AppRunner.remoteConfig()
        GlobalContext.get().get<SetDemoModeExpiredInUseCase>()(NoParams).getOrThrow()
        assertFalse(isExpired(NoParams).getOrThrow())
        // test_time is 60 minutes in the remote config defaults
        val left = settings.getDemoModeExpiredIn().time - Date().time
        // The window from 59 to 60 minutes, in milliseconds, allows for the time that passes
        // between setting the date and reading it back.
        assertTrue(left in 59 * 60_000L..60 * 60_000L)
        // A date one millisecond in the past is enough for the demo to count as expired again.
        settings.setDemoModeExpiredIn(Date(Date().time - 1))
        assertTrue(isExpired(NoParams).getOrThrow())
    }
}
