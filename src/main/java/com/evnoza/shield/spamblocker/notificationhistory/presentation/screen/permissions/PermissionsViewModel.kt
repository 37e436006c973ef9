/*
 * Holds the checked state of the notification access and auto-start toggles as LiveData. It turns
 * toggle actions into analytics events, plus either navigation or a use case call. Notification
 * access is read from the Context, and auto-start from the first value of a use case flow. Both
 * LiveData values are written only in onRefresh.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.permissions

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.common.isNotificationServiceEnabled
import com.evnoza.shield.spamblocker.notificationhistory.domain.autostart.IsAutoStartEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.autostart.SetAutoStartEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

class PermissionsViewModel(router: AppRouter,
                           private val isAutoStartEnabledUseCase: IsAutoStartEnabledUseCase,
                           private val context: Context,
                           private val analytics: Analytics,
                           private val setAutoStartEnabledUseCase: SetAutoStartEnabledUseCase) : BaseViewModel(router) {

    private val isNotificationShieldEnabledLiveData = MutableLiveData<Boolean>()
    private val isAutoStartEnabledLiveData = MutableLiveData<Boolean>()
    val isNotificationShieldEnabled: LiveData<Boolean>
        get() = isNotificationShieldEnabledLiveData
    val isAutoStartEnabled: LiveData<Boolean>
        get() = isAutoStartEnabledLiveData

    fun onNotificationShieldEnabled(enabled: Boolean) {
        analytics.track(if (enabled) "AccessNotificationOn_settings" else "AccessNotificationOff_settings")
        // Navigates for both true and false. The stored state is not changed here and only updates
        // on the next onRefresh.
        router.navigateTo(Screens.notificationAccess())
    }

    fun setAutoStartEnabled(enabled: Boolean) {
        analytics.track(if (enabled) "AccessAutostartOn_settings" else "AccessAutostartOff_settings")

        // The write runs in viewModelScope, so it is cancelled if the view model is cleared.
        // isAutoStartEnabled is not updated until the next onRefresh.
        viewModelScope.launch {
            setAutoStartEnabledUseCase(enabled)
        }
    }

    fun onRefresh() {
        isNotificationShieldEnabledLiveData.value = context.isNotificationServiceEnabled()

        // runBlocking makes the calling thread wait for the flow's first value. If the flow
        // completes without emitting, firstOrNull yields null and the LiveData is set to null.
        // Otherwise getOrElse is given false as the fallback.
        isAutoStartEnabledLiveData.value = runBlocking {
            isAutoStartEnabledUseCase(NoParams).firstOrNull()?.getOrElse(false)
        }
    }
}
