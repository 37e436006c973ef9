/*
 * Runs a timed spam-scan animation for onboarding as soon as the view model is created. It first
 * sends a local refresh broadcast and waits 500 ms. It then reads the shared
 * NotificationManagerService.data, filtered by a remote-config push type. Over 100 steps it
 * publishes a percent and a spam count that grows with it. At the end it replaces the screen with
 * a found or empty result.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.scan.spam

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.entity.toItem
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.evnoza.shield.spamblocker.notificationhistory.service.NotificationManagerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

class ScanSpamOnboardingViewModel(
    router: AppRouter,
    private val context: Context,
    private val broadcastManager: LocalBroadcastManager,
    private val configManager: ConfigManager
) : BaseViewModel(router) {

    private val _percentLiveData = MutableLiveData<Int>()
    val percent: LiveData<Int>
        get() = _percentLiveData
    private val _spamLiveData = MutableLiveData<Int>()
    val spam: LiveData<Int>
        get() = _spamLiveData

    init {
        scan()
    }

    private fun scan(): Job = viewModelScope.launch {
        // Progress starts at 1 rather than 0, so observers see a non-zero value before the first
        // step.
        _percentLiveData.value = 1
        _spamLiveData.value = 0
        broadcastManager.sendBroadcast(Intent(Constants.ACTION_REFRESH_NOTIFICATIONS))
        withContext(Dispatchers.IO) {
            // The shared data is read only after this pause following the refresh broadcast.
            delay(500)
        }
        // 0 = web notifications only, 1 = app notifications only, anything else = all
        val pushType = configManager.getLong(Constants.RemoteConfig.Key.PUSH_TYPE_ONBOARDING).toInt()
        // Entries whose toItem returns null are dropped, so list.size counts only items that
        // convert.
        val list = NotificationManagerService.data.filter {
            when (pushType) {
                0 -> it.isWeb()
                1 -> it.isApp()
                else -> true
            }
        }.mapNotNull { it.toItem(context) }
        // Simulated progress: spam count grows in proportion to the percentage
        repeat(100) {
            _percentLiveData.value = (it + 1)
            // For example, with 7 items at it = 49 the count is 7 × 0.5 = 3.5, which rounds to 4;
            // the last step gives exactly list.size.
            _spamLiveData.value = (list.size * 1f * ((it + 1) / 100f)).roundToInt()
            // Each step waits 80–150 ms, so the 100 steps take roughly 8–15 seconds in total.
            delay((8..15).random() * 10L)
        }
        // The found screen receives the same filtered list that set the spam count.
        router.replaceScreen(
            if (list.isNotEmpty()) Screens.OnboardingV2.Scan.found(list)
            else Screens.OnboardingV2.Scan.empty()
        )
    }

}
