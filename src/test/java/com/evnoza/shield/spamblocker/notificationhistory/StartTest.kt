/*
 * Launches the app through the launcher intent with no notification access, lets it run for eight
 * seconds, and checks that the container then holds the privacy-acceptance fragment.
 */
package com.evnoza.shield.spamblocker.notificationhistory

import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.acceptprivacy.AcceptPrivacyFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartTest {

    @Test
    fun `a first start goes from the splash to accepting the privacy terms`() {
        val activity = AppRunner.launch().get()
        AppRunner.run(8000)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.vg_container)
        assertTrue(screen is AcceptPrivacyFragment)
    }
}
