/*
 * Runs the extended onboarding with Robolectric's notification listener service. The first test
 * builds a connected listener holding one notification from a fake installed app, starts with
 * notification access off, and follows the path: access request, settings, access granted, scan,
 * found spam, Block all, blocked summary and then the paywall. The second test starts with access
 * on and nothing to find, so Enable leads straight to the scan and its all-clear screen.
 * Notification access lives in secure settings, which persist from test to test, so it is revoked
 * after each test.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.app.Notification
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.widget.TextView
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.OnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.blockedspam.BlockedSpamOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.granted.NotificationAccessGrantedOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.request.NotificationAccessRequestOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.empty.ScanEmptySpamOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found.ScanFoundSpamOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.spam.ScanSpamOnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.overlay.notificationaccess.NotificationAccessOverlayActivity
import com.evnoza.shield.spamblocker.notificationhistory.service.NotificationManagerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AppTestRunner::class)
class ScanOnboardingTest {

    /**
     * Runs after every test, pass or fail, because the stored access would otherwise carry into
     * the next test.
     */
    @After
    fun revokeAccess() {
        JobsKit.notificationAccess(false)
    }

    /** The listener service, connected, with a spam notification of an installed app when [spam]. */
    private fun listener(spam: Boolean): NotificationManagerService {
        // Creating the service registers it, so the onboarding scan can see its active
        // notifications.
        val service = Robolectric.buildService(NotificationManagerService::class.java).create().get()
        if (spam) {
            // A non-system app with a label, so the scan can name the notification's source.
            val app = ApplicationInfo().apply { packageName = "com.example.spam"; nonLocalizedLabel = "Spam app" }
            val packages = shadowOf(AppRunner.app.packageManager)
            packages.installPackage(PackageInfo().apply { packageName = app.packageName; applicationInfo = app })
            // An icon is set because the found-spam list shows one for each app.
            packages.setApplicationIcon(app.packageName, ColorDrawable())
            val notification = Notification.Builder(AppRunner.app, "c").setContentTitle("You won").setContentText("Claim it").build()
            // Notification id 1 is posted under the fake app's package. It is the one item the
            // scan must find and Block all must cancel.
            shadowOf(service).addActiveNotification(app.packageName, 1, notification)
        }
        return service
    }

    private fun enable(): ActivityController<MainActivity> {
        // The extended onboarding is switched on before launch, because Enable only leads to the
        // access and scan screens when it is on.
        JobsKit.remoteConfig("extended_onboarding", "true")
        JobsKit.store(privacy = true, mode = UseModeType.None)
        val controller = AppRunner.launch()
        // 8 s of running lets the start sequence reach the intro before Enable is tapped.
        AppRunner.run(8000)
        assertTrue(JobsKit.screen(controller.get()) is OnboardingFragment)
        JobsKit.click(controller.get(), R.id.btn_enable)
        return controller
    }

    @Test
    fun `access is asked, the scan finds the spam and Block all cancels it`() {
        val service = listener(spam = true)
        JobsKit.notificationAccess(false)
        val controller = enable()
        val activity = controller.get()
        assertTrue(JobsKit.screen(activity) is NotificationAccessRequestOnboardingFragment)
        JobsKit.click(activity, R.id.btn_allow_access)
        // Drains every intent the activity started, because the button starts both the system
        // listener settings and the overlay that guides the user there.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS })
        assertTrue(started.any { it.component?.className == NotificationAccessOverlayActivity::class.java.name })
        JobsKit.notificationAccess(true)
        // Granting access and then cycling the activity through stop and resume plays the return
        // from system settings, where the onboarding checks access again.
        controller.pause().stop().restart().start().resume()
        AppRunner.run(1000)
        assertTrue(JobsKit.screen(activity) is NotificationAccessGrantedOnboardingFragment)
        JobsKit.click(activity, R.id.btn_start_scan)
        assertTrue(JobsKit.screen(activity) is ScanSpamOnboardingFragment)
        // Runs 20 s so the timed scan screen finishes and moves on.
        AppRunner.run(20000)
        assertTrue(JobsKit.screen(activity) is ScanFoundSpamOnboardingFragment)
        // One notification is shown as a count padded to three digits.
        assertEquals("001", (JobsKit.view(activity, R.id.tv_spam_detected_value) as TextView).text)
        JobsKit.click(activity, R.id.btn_block_all, 2000)
        assertTrue(JobsKit.screen(activity) is BlockedSpamOnboardingFragment)
        assertTrue((JobsKit.view(activity, R.id.tv_label1) as TextView).text.endsWith("001"))
        // Block all cancelled the notification in the listener itself.
        assertEquals(0, service.activeNotifications.size)
        JobsKit.click(activity, R.id.btn_more_protection)
        assertTrue(JobsKit.screen(activity) is InAppPurchasesFragment)
    }

    @Test
    fun `with access granted and nothing to find the scan ends all clear`() {
        listener(spam = false)
        JobsKit.notificationAccess(true)
        val activity = enable().get()
        // With access already on, Enable skips the request and granted screens and starts the
        // scan.
        assertTrue(JobsKit.screen(activity) is ScanSpamOnboardingFragment)
        AppRunner.run(20000)
        assertTrue(JobsKit.screen(activity) is ScanEmptySpamOnboardingFragment)
        JobsKit.click(activity, R.id.btn_more_protection)
        assertTrue(JobsKit.screen(activity) is InAppPurchasesFragment)
    }
}
