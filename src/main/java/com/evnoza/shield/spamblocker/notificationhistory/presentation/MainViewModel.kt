/*
 * Logs an analytics event for each of two main-screen actions and then asks the router held by
 * BaseViewModel to change screens, built from the Screens factories.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.launch

class MainViewModel(
    router: AppRouter,
    private val analytics: Analytics
) : BaseViewModel(router) {

    /**
     * When scratch is true, the back stack is cleared and rebuilt as dashboard then history, so
     * going back from history reaches the dashboard. Otherwise history is pushed on top of the
     * current stack.
     */
    fun onOpenNotificationsHistoryClicked(scratch: Boolean) {
        viewModelScope.launch {
            analytics.track("HistoryOpen_push")
            if (scratch) {
                router.newRootChain(
                    screens = *arrayOf(
                        Screens.dashboard(),
                        Screens.notificationHistory()
                    )
                )
            } else {
                router.navigateTo(Screens.notificationHistory())
            }
        }
    }

    /**
     * Unlike the history action, this tracks and navigates directly rather than inside a
     * coroutine. newRootScreen clears the back stack, so purchases becomes the only screen.
     */
    fun onOpenInAppClicked() {
        analytics.track("Premium_push")
        router.newRootScreen(
            Screens.inAppPurchases()
        )
    }
}
