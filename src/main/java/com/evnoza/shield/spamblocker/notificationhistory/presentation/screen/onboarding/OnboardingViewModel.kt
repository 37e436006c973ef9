/*
 * Runs the first onboarding screen: on creation it sets the notification mode to TurnProtection,
 * logs a welcome event and turns protection off, and the enable button then picks where the user
 * goes next. A remote config flag decides the route. With the flag set, the user enters the
 * extended onboarding flow, passing through notification access unless it is already granted.
 * Without it, a subscription or purchase screen chosen from nextScreen becomes the new root. The
 * mode write and the protection write run as separate coroutines, so their order is not fixed.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding

import android.content.Context
import android.os.Build

import androidx.lifecycle.viewModelScope

import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.isNotificationServiceEnabled
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.SetProtectionEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter

import kotlinx.coroutines.launch

class OnboardingViewModel(
    router: AppRouter,
    private val nextScreen: String?,
    analytics: Analytics,
    setNotificationModeTypeUseCase: SetNotificationModeTypeUseCase,
    private val context: Context,
    private val setProtectionEnabledUseCase: SetProtectionEnabledUseCase,
    private val configManager: ConfigManager
) : BaseViewModel(router) {

    init {
        viewModelScope.launch {
            setNotificationModeTypeUseCase(NotificationModeType.TurnProtection)
        }

        analytics.track("Welcome_onboarding")

        onLoad()
    }

    override fun onLoad() {
        super.onLoad()

        viewModelScope.launch {
            // Runs on every onLoad call, including the one from init, so protection is reset to
            // off each time.
            setProtectionEnabledUseCase(false)
        }
    }

    fun onEnableClicked() {
        if (configManager.getBoolean(Constants.RemoteConfig.Key.EXTENDED_ONBOARDING)) {
            when {
                // Below API 22 the notification-access check is skipped and the flow goes straight
                // to the scan step.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 -> {
                    router.navigateTo(Screens.OnboardingV2.Scan.start())
                }

                else -> {
                    if (context.isNotificationServiceEnabled()) {
                        router.navigateTo(Screens.OnboardingV2.Scan.start())
                    } else {
                        router.navigateTo(Screens.OnboardingV2.NotificationAccess.request())
                    }
                }
            }
        } else {
            // Only WEB_SUBSCRIPTION changes the target. Null or any other value, such as
            // DASHBOARD, falls through to in-app purchases.
            val screen = when (nextScreen) {
                Constants.Screens.WEB_SUBSCRIPTION -> Screens.webSubscription(true, Constants.Screens.DASHBOARD)
                else -> Screens.inAppPurchases()
            }

            // Unlike the extended branch, which uses navigateTo, this uses newRootScreen.
            router.newRootScreen(screen)
        }
    }

    fun onDebugMenuClicked() {
        router.navigateTo(Screens.Debug.menu())
    }
}
