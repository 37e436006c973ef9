/*
 * Checks that tapping the v_track of SwitchView and ScanSwitchView reports each new checked state
 * to their listeners, in order. Both widgets are built in a plain Activity through a themed
 * context, laid out and made visible before the taps. JobsKit.frames is called after each tap so
 * the widgets can advance before the next one.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.ScanSwitchView
import com.evnoza.shield.spamblocker.notificationhistory.presentation.widget.SwitchView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class WidgetsTest {

    @Test
    fun `a tap on a switch reports the new state`() {
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        // The themed wrapper gives the widgets Theme_PushBlocked attributes that the bare
        // Activity's own theme would not supply.
        val context = ContextThemeWrapper(controller.get(), R.style.Theme_PushBlocked)
        val switch = SwitchView(context)
        val scanSwitch = ScanSwitchView(context)
        val root = LinearLayout(context).apply {
            // Fixed sizes of 120 by 60 pixels, so layout does not depend on the widgets' content.
            addView(switch, 120, 60)
            addView(scanSwitch, 120, 60)
        }
        controller.get().setContentView(root)
        controller.start().resume().visible()
        val reported = mutableListOf<Boolean>()
        switch.setCheckedChangeListener { reported += it }
        scanSwitch.setListener { reported += it }
        JobsKit.frames(root, 300)
        // Taps the first switch twice and the scan switch once. The expected reports are true then
        // false from the switch, then true from the scan switch, and the switch ends unchecked.
        for (view in listOf(switch, switch, scanSwitch)) {
            view.findViewById<View>(R.id.v_track).performClick()
            JobsKit.frames(root)
        }
        assertEquals(listOf(true, false, true), reported)
        assertEquals(false, switch.isChecked())
    }
}
