/*
 * Handles the scan button of this onboarding step: it logs an analytics event, then swaps the
 * current screen for the scan onboarding screen through the router.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.granted

import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter

class NotificationAccessGrantedOnboardingViewModel(
    router: AppRouter,
    private val analytics: Analytics,
) :
    BaseViewModel(router) {
    fun onStartScanClicked() {
        // Logged before navigating, so the event is sent while this screen is still the current
        // one.
        analytics.track("ScannerStarting_onboarding")
        router.replaceScreen(Screens.OnboardingV2.Scan.start())
    }
}
