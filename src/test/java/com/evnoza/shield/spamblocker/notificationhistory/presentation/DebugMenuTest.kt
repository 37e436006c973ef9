/*
 * UI test of the debug menu. It seeds settings so the launch lands on the dashboard, then opens
 * the menu by tapping the logo five times and typing a password into the dialog. A wrong password
 * must leave the dashboard in place. It then visits the environment, locale and config screens,
 * the tracker dialog and data clearing. Several actions restart the app, which restarted() detects
 * as a started activity carrying FLAG_ACTIVITY_CLEAR_TASK.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.App
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard.DashboardFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.DebugMenuFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.config.ConfigDebugMenuFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.environment.EnvironmentDebugMenuFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.locale.LocaleDebugMenuFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(AppTestRunner::class)
class DebugMenuTest {

    private val settings: SettingsRepository get() = GlobalContext.get().get()

    /**
     * Set once the test launches the app. Calling click or enterPassword before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Each click is followed by a run of the app so that the navigation it causes has finished
        // before the next check.
        AppRunner.run(1000)
    }

    /**
     * Robolectric removes the intent that nextStartedActivity returns, so each call sees only
     * starts since the last call. No start at all counts as not restarted.
     */
    private fun restarted() = shadowOf(AppRunner.app).nextStartedActivity?.flags?.and(Intent.FLAG_ACTIVITY_CLEAR_TASK) == Intent.FLAG_ACTIVITY_CLEAR_TASK

    private fun enterPassword(password: String) {
        repeat(5) { activity.findViewById<View>(R.id.iv_logo).performClick() }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A depth-first search for the first EditText in the dialog's view tree, since the field
        // is found by type, not by id.
        fun View.input(): EditText? = this as? EditText ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).input() } }
        // The !! assertions fail the test if the dialog has no window or no text field.
        dialog.window!!.decorView.input()!!.setText(password)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.run(1000)
    }

    @Test
    fun `the debug menu opens with its password and serves environment, locale, config, tracker and clearing`() {
        // A flag on the App class outlives a single test, so it is reset before launching.
        App.isDebugMenuActivated = false
        runBlocking {
            settings.setPrivacyAccepted(true)
            settings.setUseModeType(UseModeType.Demo)
            settings.setDemoModeExpiredIn(Date(System.currentTimeMillis() + 3_600_000))
        }
        activity = AppRunner.launch().get()
        AppRunner.run(8000)
        assertTrue(JobsKit.screen(activity) is DashboardFragment)
        // A wrong password is expected to leave the dashboard showing.
        enterPassword("1234")
        assertTrue(JobsKit.screen(activity) is DashboardFragment)
        enterPassword("428")
        assertTrue(JobsKit.screen(activity) is DebugMenuFragment)

        click(R.id.btn_environment)
        assertTrue(JobsKit.screen(activity) is EnvironmentDebugMenuFragment)
        assertTrue("Production" in AppRunner.visibleTexts(activity.window.decorView))
        // Selecting by enum ordinal assumes the spinner lists environments in Environment's
        // declaration order.
        activity.findViewById<Spinner>(R.id.sp_environments).setSelection(Environment.Development.ordinal)
        click(R.id.btn_save)
        // Saving is expected to store Development and restart the app.
        assertEquals(Environment.Development, settings.getEnvironment())
        assertTrue(restarted())
        click(R.id.btn_back)

        click(R.id.btn_locale)
        assertTrue(JobsKit.screen(activity) is LocaleDebugMenuFragment)
        val languages = activity.findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(AppRunner.visibleTexts(languages).containsAll(listOf("English", "German")))
        // Tapping the first language row is expected to restart the app.
        languages.getChildAt(0).performClick()
        AppRunner.run(1000)
        assertTrue(restarted())
        click(R.id.btn_back)

        click(R.id.btn_config)
        assertTrue(JobsKit.screen(activity) is ConfigDebugMenuFragment)
        val config = AppRunner.visibleTexts(activity.findViewById(R.id.rv_list))
        // The list of texts found is the failure message, so a missing key is easy to spot.
        assertTrue(config.toString(), config.containsAll(listOf("month_id", "premium_month", "one_sub_mode", "false")))
        click(R.id.btn_back)

        click(R.id.btn_fenlavik_debugger)
        // The tracker button opens an alert dialog, which is dismissed after its title is checked.
        assertEquals("FenlavikTracker", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // Clearing data is expected to reset privacy acceptance and restart the app.
        click(R.id.btn_clear_data)
        assertFalse(runBlocking { settings.isPrivacyAccepted() })
        assertTrue(restarted())
    }
}
