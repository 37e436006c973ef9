package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPaint

/** Steps shared by the screen tests of jobs 6 to 12: stored state, installed apps, clicks. */
abstract class ScreenJourney {

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Stores what leads the start to the Dashboard (privacy accepted, demo mode), then launches. */
    fun launchToDashboard(action: String? = null): MainActivity {
        JobsKit.store(true, UseModeType.Demo)
        return AppRunner.launch(action).get().also { AppRunner.run(8000) }
    }

    fun screen(activity: MainActivity) = JobsKit.screen(activity)

    /** A non-system app, as the user installs it. */
    fun installApp(pkg: String, label: String) {
        val packages = shadowOf(AppRunner.app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; name = label; nonLocalizedLabel = label }
        })
        packages.setApplicationIcon(pkg, ColorDrawable(Color.GRAY))
    }

    fun click(view: View, millis: Long = 1500) {
        view.performClick()
        AppRunner.run(millis)
    }

    fun answerDialog(button: Int = DialogInterface.BUTTON_POSITIVE) =
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(button))

    /** Taps a SwitchView (a MotionLayout), drawing frames while it moves. */
    fun clickSwitch(activity: MainActivity, switch: View) {
        click(switch.findViewById(R.id.v_track), 0)
        JobsKit.frames(activity.window.decorView)
    }

    fun <T : View> rowView(list: RecyclerView, position: Int, id: Int): T {
        list.scrollToPosition(position)
        AppRunner.run(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }
}

/**
 * Robolectric's legacy graphics leave Paint's native text-measurement comparison unimplemented
 * (always false), so TextViewCompat.setPrecomputedText rejects text measured with the TextView's own
 * params (the blocked-apps rows). Android answers true for such paints; so does this shadow.
 */
@Implements(Paint::class)
class TextMeasurePaint : ShadowPaint() {
    companion object {
        @JvmStatic
        @Implementation
        fun nEqualsForTextMeasurement(left: Long, right: Long): Boolean = true
    }
}
