/*
 * UI tests of the dashboard in demo mode. dashboard() stores privacy acceptance, Demo mode and a
 * demo end time, then launches the app and expects the dashboard. In the first test, tapping the
 * protection switch without notification access shows a permission warning and leaves protection
 * off. Granting access and coming back turns protection on. In the second test, an expired demo
 * shows a premium warning instead. The @After hook revokes notification access so the state does
 * not carry into the next test.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.view.View
import android.widget.TextView
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard.DashboardFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.access.NotificationAccessFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.history.NotificationHistoryFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.settings.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Date

@RunWith(AppTestRunner::class)
class DashboardTest {

    @After
    fun revokeAccess() {
        JobsKit.notificationAccess(false)
    }

    /**
     * demoEndsAt is an epoch time in milliseconds. A future value keeps the demo running and a
     * past one makes it expired.
     */
    private fun dashboard(demoEndsAt: Long): MainActivity {
        JobsKit.store(privacy = true, mode = UseModeType.Demo)
        runBlocking { JobsKit.settings.setDemoModeExpiredIn(Date(demoEndsAt)) }
        val activity = AppRunner.launch().get()
        AppRunner.run(8000)
        assertTrue(JobsKit.screen(activity) is DashboardFragment)
        return activity
    }

    private fun tapSwitch(activity: MainActivity) {
        // The click is sent to the v_track child inside pr_switch. JobsKit.frames is then run on
        // the switch before any state is read.
        JobsKit.view(activity, R.id.pr_switch).findViewById<View>(R.id.v_track).performClick()
        JobsKit.frames(JobsKit.view(activity, R.id.pr_switch))
    }

    private fun text(activity: MainActivity, id: Int) = (JobsKit.view(activity, id) as TextView).text.toString()

    /**
     * Reads the stored protection flag anew on each access, so the assertions see every change.
     */
    private val protected get() = runBlocking { JobsKit.settings.isProtected().first() }

    @Test
    fun `protection waits for notification access, counters and buttons lead on`() {
        runBlocking {
            // These counts are expected on screen as three-digit, zero-padded numbers: 5 as "005"
            // and 12 as "012".
            JobsKit.settings.setBlockedNotificationsCount(NotificationType.Web, 5)
            JobsKit.settings.setBlockedNotificationsCount(NotificationType.Application, 12)
        }
        JobsKit.notificationAccess(false)
        // The demo ends one hour from now, so it is not expired and the missing access is what
        // stops protection.
        val activity = dashboard(System.currentTimeMillis() + 3_600_000)
        assertEquals("005", text(activity, R.id.tv_blocked_web))
        assertEquals("012", text(activity, R.id.tv_blocked_notifications))
        tapSwitch(activity)
        assertEquals(View.VISIBLE, JobsKit.view(activity, R.id.vg_warning_permission).visibility)
        assertEquals(false, protected)
        JobsKit.click(activity, R.id.btn_give_access)
        assertTrue(JobsKit.screen(activity) is NotificationAccessFragment)
        JobsKit.notificationAccess(true)
        // Coming back from the access screen with access now granted is expected to turn
        // protection on without another tap.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRunner.run(1000)
        assertEquals(true, protected)
        assertEquals(activity.getString(R.string.protection_turn_on), text(activity, R.id.tv_status))
        // A second tap turns protection off again.
        tapSwitch(activity)
        assertEquals(false, protected)
        JobsKit.click(activity, R.id.btn_notifications)
        assertTrue(JobsKit.screen(activity) is NotificationHistoryFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        AppRunner.run(1000)
        JobsKit.click(activity, R.id.btn_settings)
        assertTrue(JobsKit.screen(activity) is SettingsFragment)
    }

    @Test
    fun `an expired demo offers premium instead of protection`() {
        JobsKit.notificationAccess(true)
        // The demo ended one second ago, so the switch is expected to offer premium instead of
        // protection.
        val activity = dashboard(System.currentTimeMillis() - 1000)
        tapSwitch(activity)
        assertEquals(View.VISIBLE, JobsKit.view(activity, R.id.vg_warning_premium).visibility)
        assertEquals(false, protected)
        JobsKit.click(activity, R.id.btn_get_premium)
        assertTrue(JobsKit.screen(activity) is InAppPurchasesFragment)
    }
}
