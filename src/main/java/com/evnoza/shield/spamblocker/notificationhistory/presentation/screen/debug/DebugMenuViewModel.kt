/*
 * Handles debug menu actions: three open debug screens through the router, one opens the tracker's
 * debugger with an activity, and one clears app data and then asks for an app restart.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.ClearAppDataUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.base.BaseDebugMenuViewModel
import kotlinx.coroutines.launch

/**
 * router is handed to the base class rather than stored here, and the navigate calls below use the
 * base's router property.
 */
class DebugMenuViewModel(
    router: AppRouter,
    private val tracker: Tracker,
    private val clearAppDataUseCase: ClearAppDataUseCase,
) : BaseDebugMenuViewModel(router) {

    fun onEnvironmentClicked() {
        router.navigateTo(Screens.Debug.environment())
    }

    fun onLocaleClicked() {
        router.navigateTo(Screens.Debug.locale())
    }

    fun onFenlavikDebuggerClicked(activity: Activity) {
        tracker.showDebugger(activity)
    }

    fun onConfigClicked() {
        router.navigateTo(Screens.Debug.config())
    }

    fun onClearDataClicked() {
        // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared; if the use case
        // throws, no restart is signalled.
        viewModelScope.launch {
            clearAppDataUseCase(Unit)

            // Fires only after clearing has returned.
            _restartAppSingleLiveEvent.call()
        }
    }
}
