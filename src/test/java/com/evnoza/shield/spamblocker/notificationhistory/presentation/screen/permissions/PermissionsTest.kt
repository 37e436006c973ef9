/*
 * Checks the permissions screen opened from settings. Without notification access the shield row
 * shows off, and tapping it opens NotificationAccessFragment. The autostart switch writes to
 * SettingsRepository and shows the stored value when the screen is opened again.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.permissions

import com.evnoza.shield.spamblocker.notificationhistory.*
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.presentation.*
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.access.NotificationAccessFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.SwitchView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class PermissionsTest : ScreenJourney() {

    /**
     * Looks up the row by its id and then the SwitchView with sv_state inside it, since every row
     * holds its own switch under that id.
     */
    private fun switchOf(activity: MainActivity, row: Int) =
        activity.findViewById<android.view.View>(row).findViewById<SwitchView>(R.id.sv_state)

    @Test
    fun `permissions opens the access screen from the shield row and stores autostart`() {
        val activity = launchToDashboard()
        click(activity.findViewById(R.id.btn_settings))
        click(activity.findViewById(R.id.btn_permissions))
        assertTrue(screen(activity) is PermissionsFragment)
        // no notification access granted here: the shield row shows off
        assertFalse(switchOf(activity, R.id.po_notification_shield).isChecked())

        clickSwitch(activity, switchOf(activity, R.id.po_notification_shield))
        assertTrue(screen(activity) is NotificationAccessFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the access screen, followed by a 1500 run, so the permissions screen is
        // current again before the next switch is looked up.
        AppRunner.run(1500)

        clickSwitch(activity, switchOf(activity, R.id.po_auto_start))
        assertEquals(true, runBlocking { koin<SettingsRepository>().isAutoStarted().first() })
        // the stored state is shown when the screen opens again
        activity.onBackPressedDispatcher.onBackPressed()
        AppRunner.run(1500)
        click(activity.findViewById(R.id.btn_permissions))
        assertTrue(switchOf(activity, R.id.po_auto_start).isChecked())
    }
}
