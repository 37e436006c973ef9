/*
 * Walks the blocked-apps screen opened from settings. It checks that rows are listed
 * alphabetically, that the already blocked app is prechecked, and that search, select all and
 * unchecking one row work. Confirming writes the checked packages to BlockedApplicationsRepository
 * and returns to SettingsFragment. The class runs with the TextMeasurePaint shadow.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.apps.blocked

import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.*
import com.evnoza.shield.spamblocker.notificationhistory.data.source.applications.blocked.BlockedApplicationsRepository
import com.evnoza.shield.spamblocker.notificationhistory.presentation.*
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.settings.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [TextMeasurePaint::class])
class BlockedAppsTest : ScreenJourney() {

    @Test
    fun `blocked apps lists user apps, searches, selects all, unblocks one and confirms`() {
        // Installed in gamma, alpha, beta order, so the alphabetical rows asserted below show the
        // screen sorts them rather than keeping install order.
        installApp("com.example.gamma", "Gamma")
        installApp("com.example.alpha", "Alpha")
        installApp("com.example.beta", "Beta")
        val blocked = koin<BlockedApplicationsRepository>()
        runBlocking { blocked.add("com.example.beta") }
        val activity = launchToDashboard()
        click(activity.findViewById(R.id.btn_settings))
        click(activity.findViewById(R.id.btn_block_apps))
        val view = (screen(activity) as AppsBlockedFragment).requireView()
        val list = view.findViewById<RecyclerView>(R.id.rv_list)
        fun labels() = (0 until list.adapter!!.itemCount).map { rowView<TextView>(list, it, R.id.tv_label).text.toString() }
        // Reads the checkboxes of rows 0 to 2 only, so it relies on the full three-row list being
        // shown.
        fun checked() = (0..2).map { rowView<CheckBox>(list, it, R.id.sv_state).isChecked }
        assertEquals(listOf("Alpha", "Beta", "Gamma"), labels())
        assertEquals(listOf(false, true, false), checked())

        // the query is trimmed, and matches labels whatever their case
        view.findViewById<EditText>(R.id.sv_search).setText(" gAM ")
        // The 500 run lets the text change reach the list before the labels are read.
        AppRunner.run(500)
        assertEquals(listOf("Gamma"), labels())
        view.findViewById<EditText>(R.id.sv_search).setText("")
        AppRunner.run(500)

        click(view.findViewById(R.id.cb_select_all))
        assertEquals(listOf(true, true, true), checked())
        // Unchecking Gamma in row 2 must also clear the select-all box. Confirming then saves
        // Alpha and Beta, so Beta stays blocked and Gamma is not added.
        click(rowView(list, 2, R.id.sv_state))
        assertFalse(view.findViewById<CheckBox>(R.id.cb_select_all).isChecked)
        click(view.findViewById(R.id.bt_confirm))
        assertEquals(setOf("com.example.alpha", "com.example.beta"), runBlocking { blocked.getAll().first().toSet() })
        assertTrue(screen(activity) is SettingsFragment)
    }
}
