/*
 * Checks the settings screen with a stored web subscription e-mail. The e-mail is shown, the
 * manage link carries it URL-encoded, tapping it copies it, and contact starts a SENDTO intent.
 * Each navigation row must open its screen and return with back, and the storage row opens its
 * dialog. The row loop collects the title argument of every PdfViewerFragment reached.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.settings

import android.content.*
import com.evnoza.shield.spamblocker.notificationhistory.*
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.presentation.*
import com.evnoza.shield.spamblocker.notificationhistory.presentation.dialog.historystorage.HistoryStoragePeriodDialogFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.apps.blocked.AppsBlockedFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.hideongoingnotifications.HideOngoingNotificationsFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.pdf.PdfViewerFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.permissions.PermissionsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SettingsScreenTest : ScreenJourney() {

    @Test
    fun `settings shows the web subscription card and opens each of its rows`() {
        // The plus sign and @ make the encoding visible: in the manage URL they become %2B and
        // %40.
        runBlocking { koin<SettingsRepository>().setWebSubscriptionEmail("user+1@mail.example") }
        val activity = launchToDashboard()
        click(activity.findViewById(R.id.btn_settings))
        assertTrue(AppRunner.visibleTexts(activity.window.decorView).contains("user+1@mail.example"))

        click(activity.findViewById(R.id.tv_manage))
        assertEquals("https://manage.example/?e=user%2B1%40mail.example", shadowOf(activity).nextStartedActivity.dataString)
        click(activity.findViewById(R.id.tv_emailValue))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("user+1@mail.example", clipboard.primaryClip!!.getItemAt(0).text)
        click(activity.findViewById(R.id.tv_contactUs))
        val started = shadowOf(activity).nextStartedActivity
        // Contact may start a chooser that wraps the SENDTO intent in EXTRA_INTENT, or the intent
        // itself; either way its action must be SENDTO.
        assertEquals(Intent.ACTION_SENDTO, (started.getParcelableExtra(Intent.EXTRA_INTENT) ?: started).action)

        val rows = listOf(
            R.id.btn_permissions to PermissionsFragment::class,
            R.id.btn_hide_ongoing_notifications to HideOngoingNotificationsFragment::class,
            R.id.btn_terms_use to PdfViewerFragment::class,
            R.id.btn_privacy to PdfViewerFragment::class,
            R.id.btn_block_apps to AppsBlockedFragment::class
        )
        val pdfs = mutableListOf<String?>()
        for ((row, reached) in rows) {
            click(activity.findViewById(row))
            assertEquals(reached, screen(activity)!!::class)
            // Only PDF screens give a title. Other rows add null, which filterNotNull drops below.
            pdfs += (screen(activity) as? PdfViewerFragment)?.requireArguments()?.getString("title")
            activity.onBackPressedDispatcher.onBackPressed()
            AppRunner.run(1500)
        }
        // Terms then privacy, in the order of the rows list.
        assertEquals(listOf(activity.getString(R.string.terms_of_use), activity.getString(R.string.privacy_policy)), pdfs.filterNotNull())
        // The storage row opens a dialog among the settings screen's child fragments instead of a
        // new screen, so it is checked outside the loop.
        click(activity.findViewById(R.id.btn_history_storage))
        val dialog = screen(activity)!!.childFragmentManager.findFragmentByTag(HistoryStoragePeriodDialogFragment.TAG)
        assertTrue(dialog is HistoryStoragePeriodDialogFragment)
    }
}
