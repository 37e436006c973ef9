package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.pdf.PdfViewerFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AppTestRunner::class)
class PdfViewerTest {

    @Test
    fun `the paywall's terms and privacy links open their PDFs from the assets`() {
        val activity = AppRunner.launch(AppRunner.ACTION_IN_APP).get()
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.vg_container) }
        for ((link, title, asset) in listOf(
            Triple(0, "Terms of Use", "terms_of_use.pdf"),
            Triple(1, "Privacy Policy", "privacy_policy.pdf"),
        )) {
            val info = activity.findViewById<TextView>(R.id.tv_info)
            (info.text as Spanned).getSpans(0, info.text.length, ClickableSpan::class.java)[link].onClick(info)
            AppRunner.run(1000)
            assertTrue(screen() is PdfViewerFragment)
            assertEquals(title, activity.findViewById<TextView>(R.id.tv_title).text.toString())
            val shown = File(activity.cacheDir, asset).readBytes()
            assertArrayEquals(activity.assets.open(asset).use { it.readBytes() }, shown)

            activity.findViewById<View>(R.id.btn_back).performClick()
            AppRunner.run(1000)
            assertTrue(screen() is InAppPurchasesFragment)
        }
    }
}
