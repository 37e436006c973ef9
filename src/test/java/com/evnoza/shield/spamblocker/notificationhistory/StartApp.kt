package com.evnoza.shield.spamblocker.notificationhistory

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): launches the app, lets it run, saves a screenshot of the screen reached
 * to target/screen.png and prints its visible texts. -Dstart.action=history|inapp starts it from
 * MainActivity's intent actions instead of the launcher's.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        websub.WebSubscriptionCheckServer.start()
        val action = when (System.getProperty("start.action")) {
            "history" -> AppRunner.ACTION_HISTORY
            "inapp" -> AppRunner.ACTION_IN_APP
            else -> null
        }
        val controller = AppRunner.launch(action)
        AppRunner.run(System.getProperty("start.millis", "8000").toLong())
        val decor = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to target/screen.png; its texts:")
        AppRunner.visibleTexts(decor).forEach { println("  $it") }
    }
}
