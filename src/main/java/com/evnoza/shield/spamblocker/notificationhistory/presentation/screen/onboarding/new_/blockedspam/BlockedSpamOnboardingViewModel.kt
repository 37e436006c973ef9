/*
 * Holds the blocked-spam count given at construction and exposes it as read-only LiveData for the
 * fragment. The value is pushed in onLoad, which init calls, so it is set before any observer
 * attaches. A click on the protection button logs an analytics event and then opens the purchases
 * screen through the router.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.new_.blockedspam

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter

/**
 * Вью-модель фрагмента [BlockedSpamOnboardingFragment]
 */
class BlockedSpamOnboardingViewModel(
    router: AppRouter,
    private val blockedCount: Int,
    private val analytics: Analytics
) : BaseViewModel(router) {

    private val _blockedLiveData = MutableLiveData<Int>()
    val blocked: LiveData<Int> get() = _blockedLiveData

    /**
     * init runs after the property initializers declared above it, so _blockedLiveData already
     * exists when onLoad writes to it.
     */
    init {
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()
        // setValue must be called on the main thread.
        _blockedLiveData.value = blockedCount
    }

    fun onMoreProtectionClicked() {
        // The event is tracked before navigating.
        analytics.track("MoreProtection_onboarding", bundleOf("screen" to "spam_blocked"))
        router.newRootScreen(Screens.inAppPurchases())
    }
}
