/*
 * Checks where launches end up. A stored state with privacy accepted and Demo mode lands on
 * DashboardFragment and starts NotificationForegroundService. The history and in-app actions open
 * their own fragments. Each test launches through AppRunner.launch, calls AppRunner.run before
 * checking, and reads the current screen with JobsKit.screen.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.content.Intent
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard.DashboardFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.history.NotificationHistoryFragment
import com.evnoza.shield.spamblocker.notificationhistory.service.NotificationForegroundService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class StartRoutingTest {

    @Test
    fun `a demo user who accepted the privacy terms starts on the dashboard`() {
        JobsKit.store(privacy = true, mode = UseModeType.Demo)
        val activity = AppRunner.launch().get()
        AppRunner.run(8000)
        assertTrue(JobsKit.screen(activity) is DashboardFragment)
        // nextStartedService returns the next service the application started, so this checks that
        // the start-up routing also started the foreground service.
        val service = shadowOf(AppRunner.app).nextStartedService
        assertEquals(NotificationForegroundService::class.java.name, service.component!!.className)
    }

    @Test
    fun `the history and in-app actions open their screens`() {
        val controller = AppRunner.launch(AppRunner.ACTION_HISTORY)
        val activity = controller.get()
        assertTrue(JobsKit.screen(activity) is NotificationHistoryFragment)
        // Back from the history screen must fall back to the dashboard rather than finish the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRunner.run(1000)
        assertTrue(JobsKit.screen(activity) is DashboardFragment)
        // newIntent delivers ACTION_IN_APP to the activity that is already running, so this covers
        // routing on a new intent, not only at launch.
        controller.newIntent(Intent(AppRunner.ACTION_IN_APP))
        AppRunner.run(1000)
        assertTrue(JobsKit.screen(activity) is InAppPurchasesFragment)
    }
}
