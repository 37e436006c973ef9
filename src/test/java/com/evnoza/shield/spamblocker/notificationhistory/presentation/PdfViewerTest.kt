/*
 * From the paywall, taps the terms and the privacy links inside the info text and checks that each
 * opens the PDF viewer with its title and at least one rendered page, then goes back to the
 * paywall. Both links are checked in one loop, so the back step must land on the paywall for the
 * second link to be found.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.pdf.PdfViewerFragment
import com.pdfview.PDFView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class PdfViewerTest {

    @Test
    fun `the paywall's terms and privacy links open their PDFs from the assets`() {
        val activity = AppRunner.launch(AppRunner.ACTION_IN_APP).get()
        // A lambda, so every call looks up the fragment shown at that moment.
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.vg_container) }
        // The index picks the ClickableSpan in text order: the first span is terms of use and the
        // second is privacy policy.
        for ((link, title, asset) in listOf(
            Triple(0, "Terms of Use", "terms_of_use.pdf"),
            Triple(1, "Privacy Policy", "privacy_policy.pdf"),
        )) {
            val info = activity.findViewById<TextView>(R.id.tv_info)
            (info.text as Spanned).getSpans(0, info.text.length, ClickableSpan::class.java)[link].onClick(info)
            AppRunner.run(1000)
            assertTrue(screen() is PdfViewerFragment)
            assertEquals(title, activity.findViewById<TextView>(R.id.tv_title).text.toString())
            // The PDFView's first child holds one ImageView per rendered page, and each page's
            // bitmap is taken from its BitmapDrawable.
            val pages = (activity.findViewById<PDFView>(R.id.pdf).getChildAt(0) as ViewGroup).children
                .map { ((it as ImageView).drawable as BitmapDrawable).bitmap }.toList()
            assertTrue(asset, pages.isNotEmpty())
            for (page in pages) {
                // Pages are rendered at the full screen width, with a positive height.
                assertEquals(activity.resources.displayMetrics.widthPixels, page.width)
                assertTrue(page.height > 0)
            }

            activity.findViewById<View>(R.id.btn_back).performClick()
            AppRunner.run(1000)
            assertTrue(screen() is InAppPurchasesFragment)
        }
    }
}
