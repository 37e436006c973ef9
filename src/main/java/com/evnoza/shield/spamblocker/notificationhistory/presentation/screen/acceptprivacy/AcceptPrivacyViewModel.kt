/*
 * Checks that both documents were accepted, records the acceptance, and picks the screen that
 * becomes the new navigation root. The only UI state is a Boolean LiveData that the fragment
 * observes to show or hide its error label. On success the steps run in order inside one
 * coroutine: store acceptance, choose the screen, send the analytics event, then reset the
 * router's stack.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.acceptprivacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.domain.privacy.SetPrivacyAcceptedUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.launch

class AcceptPrivacyViewModel(
    router: AppRouter,
    private val nextScreen: String?,
    private val tracker: Tracker,
    private val analytics: Analytics,
    private val setPrivacyAcceptedUseCase: SetPrivacyAcceptedUseCase
) : BaseViewModel(router) {

    /**
     * True shows the error label and false hides it; init sets false so the label starts hidden.
     */
    private val _showErrorMessageLiveData = MutableLiveData<Boolean>()
    val showErrorMessage: LiveData<Boolean> = _showErrorMessageLiveData

    init {
        _showErrorMessageLiveData.value = false
    }

    /**
     * Both flags must be true; for example privacy true and terms false sets the error flag to
     * true and does not navigate.
     */
    fun onContinueClicked(isPrivacyChecked: Boolean, isTermsChecked: Boolean) {
        if (isPrivacyChecked && isTermsChecked) {
            // Clears an error left over from an earlier failed attempt.
            _showErrorMessageLiveData.value = false
            viewModelScope.launch {
                // Runs before the screen is chosen and before the router call.
                setPrivacyAcceptedUseCase(true)
                // Known nextScreen values map directly to a screen; null or any other value falls
                // through to onboarding.
                val screen: FragmentScreen = when (nextScreen) {
                    Constants.Screens.DASHBOARD -> Screens.dashboard()
                    Constants.Screens.WEB_SUBSCRIPTION -> Screens.webSubscription(true, Constants.Screens.DASHBOARD)
                    else -> {
                        // Install referrer flags users who came from a web subscription campaign
                        val nextDestination = tracker.getInstallReferrer().orEmpty()
                            .contains(Constants.WEB_SUB_PREFIX)
                            .takeIf { it }
                            ?.let { Constants.Screens.WEB_SUBSCRIPTION }

                        // nextDestination is WEB_SUBSCRIPTION when the referrer contains
                        // WEB_SUB_PREFIX; otherwise it is null, and a null referrer counts as
                        // empty, so it never matches.
                        Screens.onboarding(nextDestination)
                    }
                }
                analytics.track("DocumentsAcceptance_onboarding")
                // Replaces the whole back stack, so pressing Back cannot return to this screen.
                router.newRootScreen(screen)
            }
        } else {
            _showErrorMessageLiveData.value = true
        }
    }
}
