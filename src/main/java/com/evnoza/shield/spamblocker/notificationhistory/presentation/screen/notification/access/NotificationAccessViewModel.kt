/*
 * Handles the notification-access screen's settings tap. It tracks an event and opens the
 * notifications settings screen, then after 500 ms tracks a second event and leaves this screen.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.notification.access

import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationAccessViewModel(
    router: AppRouter,
    private val analytics: Analytics
) : BaseViewModel(router) {

    fun onSettingsClicked() {
        analytics.track("AccessNotification_main")
        router.navigateTo(Screens.notificationsSettings())

        // Leave this screen shortly after the settings screen has been opened
        viewModelScope.launch {
            // Runs in viewModelScope. If the view model is cleared before the 500 ms pass, the
            // coroutine is cancelled, and neither the second event nor onBackPressed happens.
            delay(500)

            analytics.track("AccessNotificationOn_main")
            onBackPressed()
        }
    }
}
