/*
 * Checks where the intro's Enable button leads for a user who has accepted privacy and has no use
 * mode: the paywall by default, or the web subscription when the install-referrer system property
 * says so.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.OnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.websubscription.WebSubscriptionFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class OnboardingTest {

    /**
     * Stores the starting state, launches, and lets the app run 8 s so the start sequence reaches
     * the intro before Enable is tapped.
     */
    private fun enable(): MainActivity {
        JobsKit.store(privacy = true, mode = UseModeType.None)
        val activity = AppRunner.launch().get()
        AppRunner.run(8000)
        assertTrue(JobsKit.screen(activity) is OnboardingFragment)
        JobsKit.click(activity, R.id.btn_enable)
        return activity
    }

    @Test
    fun `Enable goes from the intro to the paywall`() {
        assertTrue(JobsKit.screen(enable()) is InAppPurchasesFragment)
    }

    @Test
    fun `Enable goes to the web subscription when the install came from it`() {
        // System properties outlive the test in the same JVM, so the finally block clears the
        // property even when the assertion fails.
        System.setProperty("fenlavik.install_referrer", "websub=true")
        try {
            assertTrue(JobsKit.screen(enable()) is WebSubscriptionFragment)
        } finally {
            System.clearProperty("fenlavik.install_referrer")
        }
    }
}
