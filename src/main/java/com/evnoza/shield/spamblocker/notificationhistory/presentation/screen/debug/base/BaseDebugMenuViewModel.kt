/*
 * Holds the restart signal shared by debug view models: subclasses post to the single-shot event,
 * and BaseDebugMenuFragment observes it through restartApp.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.debug.base

import androidx.lifecycle.LiveData
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter

abstract class BaseDebugMenuViewModel(router: AppRouter) : BaseViewModel(router) {

    /**
     * Public, so subclasses or other callers can post to it directly.
     */
    val _restartAppSingleLiveEvent = SingleLiveEvent<Unit>()
    /**
     * Exposes the same object typed as LiveData, so observers cannot post through it.
     */
    val restartApp: LiveData<Unit> get() = _restartAppSingleLiveEvent

}
