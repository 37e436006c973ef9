/*
 * Holds the logic behind the notification access onboarding step. A button tap is tracked and
 * turned into an event that the fragment observes to open system settings. Each onStart call
 * checks whether notification access is enabled, and if so it tracks that and replaces the screen
 * with the granted step.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.notificationaccess.request

import android.content.Context
import androidx.lifecycle.LiveData
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.common.isNotificationServiceEnabled
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter

class NotificationAccessRequestOnboardingViewModel(
    router: AppRouter,
    private val context: Context,
    private val analytics: Analytics
) : BaseViewModel(router) {

    /**
     * The event is kept private and exposed only as read-only LiveData, so only this view model
     * can fire it.
     */
    private val _showNotificationSettingsScreenSingleLiveEvent = SingleLiveEvent<Unit>()
    val showNotificationSettingsScreen: LiveData<Unit>
        get() = _showNotificationSettingsScreenSingleLiveEvent

    fun onAllowAccessClicked() {
        analytics.track("AccessNotification_onboarding")
        _showNotificationSettingsScreenSingleLiveEvent.call()
    }

    fun onStart() {
        // It returns early while access is still off, so the screen stays in place until the user
        // enables it.
        if (!context.isNotificationServiceEnabled()) return
        analytics.track("AccessNotificationOn_onboarding")
        router.replaceScreen(Screens.OnboardingV2.NotificationAccess.granted())
    }
}
