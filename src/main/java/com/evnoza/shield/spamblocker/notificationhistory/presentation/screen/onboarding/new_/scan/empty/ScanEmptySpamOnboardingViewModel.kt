/*
 * Handles the single action of the empty-scan onboarding screen by logging an analytics event and
 * then making the in-app purchases screen the new root through the router.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.empty

import androidx.core.os.bundleOf

import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter

class ScanEmptySpamOnboardingViewModel(
    router: AppRouter,
    private val analytics: Analytics,
) : BaseViewModel(router) {

    fun onMoreProtectionClicked() {
        // The "screen" value "all_clear" marks this event as coming from the empty-scan result.
        analytics.track(
            "MoreProtection_onboarding",
            bundleOf("screen" to "all_clear")
        )
        // Runs only after the event is tracked, so the click is recorded before the screen
        // changes.
        router.newRootScreen(Screens.inAppPurchases())
    }

}
