/*
 * Checks that switching protection on without notification access shows the permission warning and
 * that its button opens NotificationAccessFragment. From there, btn_settings starts the system
 * listener settings and the dashboard becomes current again.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.access

import android.provider.Settings
import android.view.View
import com.evnoza.shield.spamblocker.notificationhistory.*
import com.evnoza.shield.spamblocker.notificationhistory.presentation.*
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard.DashboardFragment
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NotificationAccessTest : ScreenJourney() {

    @Test
    fun `the access screen opens the system listener settings, then goes back`() {
        val activity = launchToDashboard()
        // turning protection on without notification access asks for it
        clickSwitch(activity, activity.findViewById(R.id.pr_switch))
        assertTrue(activity.findViewById<View>(R.id.vg_warning_permission).isShown)
        click(activity.findViewById(R.id.btn_give_access))
        assertTrue(screen(activity) is NotificationAccessFragment)

        click(activity.findViewById(R.id.btn_settings))
        // nextStartedActivity returns the intent the activity started, so the system settings
        // action is checked without leaving the test.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // After starting the settings intent, the access screen has been left and the dashboard is
        // current.
        assertTrue(screen(activity) is DashboardFragment)
    }
}
