/*
 * Checks the history storage period dialog opened from settings. It covers the offered options,
 * the preselected one, that closing discards a choice, and that Done saves the period and trims
 * stored notifications older than it. Three Application notifications for one installed app are
 * seeded through NotificationsRepository before the dashboard is launched. openOptions reopens the
 * dialog each time, because every answer dismisses it.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.historystorage

import android.widget.*
import com.evnoza.shield.spamblocker.notificationhistory.*
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationType.Application
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UserNotification
import com.evnoza.shield.spamblocker.notificationhistory.data.source.notifications.common.NotificationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.presentation.*
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import java.util.Date

@RunWith(AppTestRunner::class)
class HistoryStoragePeriodTest : ScreenJourney() {

    /**
     * Clicks the settings row, then finds the dialog by its TAG among the current screen's child
     * fragments and returns its options group. The cast fails if no dialog was shown.
     */
    private fun openOptions(activity: MainActivity): RadioGroup {
        click(activity.findViewById(R.id.btn_history_storage))
        val dialog = screen(activity)!!.childFragmentManager.findFragmentByTag(HistoryStoragePeriodDialogFragment.TAG)
        return (dialog as HistoryStoragePeriodDialogFragment).requireView().findViewById(R.id.vg_options)
    }

    @Test
    fun `the storage period dialog offers 3 to 72 hours, saves the choice on Done and trims the history`() {
        installApp("com.example.alpha", "Alpha")
        val notifications = koin<NotificationsRepository>()
        val settings = koin<SettingsRepository>()
        runBlocking {
            // Notifications are dated 2, 5 and 20 hours ago, using hours * 3_600_000L
            // milliseconds. With a 3-hour period only a2 falls inside it.
            notifications.add(listOf(2, 5, 20).map { hours ->
                UserNotification("com.example.alpha", "a$hours", "a", Application,
                    Date(System.currentTimeMillis() - hours * 3_600_000L), "t", null, "x", null, null)
            })
        }
        fun storedKeys() = runBlocking { notifications.getAll(Application).first().map { it.key } }
        val activity = launchToDashboard()
        click(activity.findViewById(R.id.btn_settings))
        var options = openOptions(activity)
        val buttons = (0 until options.childCount).map { options.getChildAt(it) as RadioButton }
        // Each button's tag holds its period in hours, and the buttons must be in the order 3, 6,
        // 12, 24, 72.
        assertEquals(listOf(3, 6, 12, 24, 72), buttons.map { it.tag })
        // 24 hours is checked before anything has been saved.
        assertEquals(24, buttons.single { it.isChecked }.tag)

        // a choice closed without Done is not saved
        click(buttons[0])
        click(options.rootView.findViewById(R.id.btn_close))
        // The period is still 24 and all three notifications remain, so closing neither saved nor
        // trimmed anything.
        assertEquals(24, runBlocking { settings.getNotificationHistoryPeriod() })
        assertEquals(3, storedKeys().size)

        // The options are read again from the new dialog, because the earlier group belonged to
        // the dismissed one.
        options = openOptions(activity)
        click(options.getChildAt(0))
        click(options.rootView.findViewById(R.id.btn_done))
        assertEquals(3, runBlocking { settings.getNotificationHistoryPeriod() })
        // The 5- and 20-hour notifications exceed the 3 hours now saved, so only a2 is left.
        assertEquals(listOf("a2"), storedKeys())
        // Done also dismisses the dialog.
        assertNull(screen(activity)!!.childFragmentManager.findFragmentByTag(HistoryStoragePeriodDialogFragment.TAG))
    }
}
