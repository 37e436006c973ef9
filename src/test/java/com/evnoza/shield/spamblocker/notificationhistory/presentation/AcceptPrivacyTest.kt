/*
 * UI test of the privacy acceptance screen, run in a launched MainActivity. For each of the two
 * links it taps the text's clickable span, expects the PDF viewer with the matching title, then
 * goes back. It then expects Continue to show an error and store nothing while only one box is
 * ticked. Only with both boxes ticked should Continue lead on to onboarding and store the
 * acceptance.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.acceptprivacy.AcceptPrivacyFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.OnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.pdf.PdfViewerFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AcceptPrivacyTest {

    @Test
    fun `the links open the PDFs and Continue needs both boxes ticked`() {
        val activity = AppRunner.launch().get()
        AppRunner.run(8000)
        // Pairs each link's text view with the string resource expected as the PDF screen's title.
        for ((link, title) in listOf(R.id.tv_terms_of_cond to R.string.terms_of_use, R.id.tv_privacy_policy to R.string.privacy_policy)) {
            val text = JobsKit.view(activity, link) as TextView
            (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text) }
            AppRunner.run(1000)
            assertTrue(JobsKit.screen(activity) is PdfViewerFragment)
            assertEquals(activity.getString(title), (JobsKit.view(activity, R.id.tv_title) as TextView).text)
            // Back is expected to return to the privacy screen so the next link can be tried.
            JobsKit.click(activity, R.id.btn_back)
            assertTrue(JobsKit.screen(activity) is AcceptPrivacyFragment)
        }
        // The error starts INVISIBLE rather than GONE, and no attempt has been made yet.
        assertEquals(View.INVISIBLE, JobsKit.view(activity, R.id.tv_error).visibility)
        (JobsKit.view(activity, R.id.cb_privacy_policy) as CheckBox).isChecked = true
        // With only the privacy box ticked, Continue shows the error and leaves acceptance
        // unstored.
        JobsKit.click(activity, R.id.btn_continue)
        assertEquals(View.VISIBLE, JobsKit.view(activity, R.id.tv_error).visibility)
        assertFalse(runBlocking { JobsKit.settings.isPrivacyAccepted() })
        (JobsKit.view(activity, R.id.cb_terms_of_cond) as CheckBox).isChecked = true
        // With the terms box ticked as well, Continue moves to onboarding and stores the
        // acceptance.
        JobsKit.click(activity, R.id.btn_continue)
        assertTrue(JobsKit.screen(activity) is OnboardingFragment)
        assertTrue(runBlocking { JobsKit.settings.isPrivacyAccepted() })
    }
}
