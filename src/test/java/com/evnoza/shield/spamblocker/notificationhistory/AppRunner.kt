package com.evnoza.shield.spamblocker.notificationhistory

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the app as Android does (App from the manifest, MainActivity from the launcher intent). */
object AppRunner {

    const val ACTION_HISTORY = "com.evnoza.shield.spamblocker.notificationhistory.open.notifications.history"
    const val ACTION_IN_APP = "com.evnoza.shield.spamblocker.notificationhistory.open.ipp"

    val app: App get() = RuntimeEnvironment.getApplication() as App

    fun launch(action: String? = null): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        if (action != null) intent.action = action
        intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        run(2000)
        return controller
    }

    /** Lets the main looper (and the app's background work) go on for [millis] of clock time. */
    fun run(millis: Long) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            left -= 100
        }
    }

    /** The app's remote config, once the defaults that the app sets in the background apply. */
    fun remoteConfig(): FirebaseRemoteConfig {
        val config: FirebaseRemoteConfig = GlobalContext.get().get()
        repeat(50) { if (config.getString("month_id").isEmpty()) run(100) }
        return config
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
