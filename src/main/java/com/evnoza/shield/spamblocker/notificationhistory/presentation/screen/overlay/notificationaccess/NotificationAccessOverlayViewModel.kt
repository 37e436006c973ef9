/*
 * Drives an overlay that closes itself: on creation it starts a coroutine that waits 2.5 seconds
 * and then fires a one-shot dismiss event, and a user click fires the same event at once. The
 * click does not cancel the timer.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.overlay.notificationaccess

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationAccessOverlayViewModel(
    router: AppRouter,
) : BaseViewModel(router) {

    /**
     * Kept private so only this view model can fire the event; the view observes the read-only
     * dismiss.
     */
    private val _dismissSingleLiveEvent = SingleLiveEvent<Unit>()
    val dismiss: LiveData<Unit> = _dismissSingleLiveEvent

    /**
     * Starts the countdown when the view model is constructed, not when the view appears.
     */
    init {
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()

        // Dismiss the overlay automatically after a short delay
        viewModelScope.launch {
            // 2_500 is in milliseconds. If the view model is cleared first, viewModelScope cancels
            // this coroutine and no event fires.
            withContext(Dispatchers.IO) { delay(2_500) }
            _dismissSingleLiveEvent.call()
        }
    }

    fun onDismissClicked() {
        _dismissSingleLiveEvent.call()
    }
}
