/*
 * Drives the in-app review prompt from the dashboard of a running demo. Each test stores the
 * state, enables the review request, launches, and answers the confirmation dialogs by their tag,
 * checking each one's question first. Whatever the answer, the app must end up marked reviewed
 * with the request turned off. The negative answer must also start an e-mail intent.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.review.SetAppReviewRequestEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard.DashboardFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(AppTestRunner::class)
class ReviewTest {

    private val settings: SettingsRepository get() = GlobalContext.get().get()

    /**
     * Set by launchDashboard and used by answer.
     */
    private lateinit var activity: MainActivity

    /** The dashboard of a running demo, after something has asked for a review. */
    private fun launchDashboard() {
        runBlocking {
            settings.setPrivacyAccepted(true)
            settings.setUseModeType(UseModeType.Demo)
            // Expiry one hour (3_600_000 ms) ahead, so the demo still runs and the start goes to
            // the dashboard.
            settings.setDemoModeExpiredIn(Date(System.currentTimeMillis() + 3_600_000))
            GlobalContext.get().get<SetAppReviewRequestEnabledUseCase>()(true)
        }
        activity = AppRunner.launch().get()
        // 8 s of running lets the start sequence settle on the dashboard.
        AppRunner.run(8000)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.vg_container) is DashboardFragment)
    }

    /** Checks the question of the shown prompt and answers it. */
    private fun answer(question: Int, button: Int) {
        // The cast fails the test if no prompt with that tag is shown.
        val prompt = activity.supportFragmentManager.findFragmentByTag("ConfirmationDialogFragment") as DialogFragment
        assertEquals(activity.getString(question), prompt.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        prompt.requireView().findViewById<View>(button).performClick()
        AppRunner.run(1000)
    }

    /**
     * True only when both the reviewed flag is set and the request flag is cleared.
     */
    private fun reviewed() = runBlocking { settings.isAppReviewed().first() && !settings.isAppReviewRequestEnabled().first() }

    @Test
    fun `a user who likes the app is sent to the Play review`() {
        launchDashboard()
        answer(R.string.you_like_app, R.id.btn_positive)
        // Answering yes closes the prompt and opens no second question.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ConfirmationDialogFragment"))
        assertTrue(reviewed())
        // The Play review itself needs the Play Store, which is absent here; no e-mail is written.
        assertNull(shadowOf(AppRunner.app).nextStartedActivity)
    }

    @Test
    fun `a user who does not like the app is offered to write an e-mail`() {
        launchDashboard()
        answer(R.string.you_like_app, R.id.btn_negative)
        answer(R.string.want_leave_review_email, R.id.btn_positive)
        // The next activity the app started, which must be the mail composer.
        val mail = shadowOf(AppRunner.app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail has exactly one recipient.
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(reviewed())
    }
}
