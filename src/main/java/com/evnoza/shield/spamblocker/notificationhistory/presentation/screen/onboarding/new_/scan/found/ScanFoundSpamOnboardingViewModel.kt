/*
 * Holds the notifications found by the scan and drives the "block all" sequence for the onboarding
 * screen. On creation it logs how many were found and publishes the full list. A click shrinks the
 * published list one item at a time, broadcasts the keys of every found notification, and then
 * replaces the screen with the blocked result.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.found

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.UserNotificationItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanFoundSpamOnboardingViewModel(
    router: AppRouter,
    private val foundNotifications: List<UserNotificationItem>,
    private val analytics: Analytics,
    private val broadcastManager: LocalBroadcastManager,
) : BaseViewModel(router) {

    private val _notificationsLiveData = MutableLiveData<List<UserNotificationItem>>()

    val notifications: LiveData<List<UserNotificationItem>> = _notificationsLiveData

    init {
        analytics.track(
            event = "SpamValue_onboarding",
            bundle = bundleOf("value" to foundNotifications.size)
        )
        // Setting this in init means the fragment's first observation already receives the full
        // list.
        _notificationsLiveData.value = foundNotifications
    }

    fun onBlockAllClicked() {

        analytics.track("SpamBlocking_onboarding")

        // The work runs in viewModelScope, so clearing the view model mid-animation also skips the
        // broadcast and the navigation. The total time is 80 ms per item plus 130 ms: with 5 items
        // that is 400 + 130 = 530 ms before the broadcast.
        viewModelScope.launch {
            // Remove items one by one from the end, publishing a fresh list copy each step
            while (true) {
                val list = _notificationsLiveData.value?.toMutableList() ?: mutableListOf()
                if (list.isEmpty()) break
                list.removeAt(list.lastIndex)
                _notificationsLiveData.value = list
                delay(80)
            }
            delay(130)
            broadcastManager.sendBroadcast(
                Intent(Constants.ACTION_CANCEL_NOTIFICATIONS)
                    .apply {
                        // This reads foundNotifications rather than the now-empty LiveData, so the
                        // keys of every item are sent. Keys and group keys are merged without
                        // duplicates: keys a, b with group keys g, g give [a, b, g].
                        val keys = foundNotifications
                            .map(UserNotificationItem::key)
                        val groupKeys = foundNotifications
                            .map(UserNotificationItem::groupKey)
                        putExtra(
                            Constants.KEY_NOTIFICATIONS_KEYS,
                            (keys + groupKeys).toSet().toTypedArray(),
                        )
                    }
            )
            // The original count is passed on even though the displayed list has been emptied.
            router.replaceScreen(Screens.OnboardingV2.Scan.blocked(foundNotifications.size))
        }
    }
}
