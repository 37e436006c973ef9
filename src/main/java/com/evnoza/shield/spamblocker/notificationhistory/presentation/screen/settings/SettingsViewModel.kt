/*
 * Backs the settings screen. It turns menu taps into router navigation, most of them with
 * analytics tracking, and exposes LiveData that the view observes for subscription details and
 * one-off actions such as opening a URL, composing an email, copying text or showing a toast. The
 * stored web subscription email arrives as a flow that is collected from construction onward. Each
 * emitted value is cached in email and triggers a reload of the subscription shown to the view.
 * The manage and copy actions read that same cached email, so they act on the latest emitted
 * value.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.settings

import android.content.Context
import android.net.Uri
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.Constants
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.WebSubscription
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.toHuman
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrNull
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionEmailUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsViewModel(
    router: AppRouter,
    private val context: Context,
    private val analytics: Analytics,
    private val getSubscriptionUseCase: GetWebSubscriptionUseCase,
    getWebSubscriptionEmailUseCase: GetWebSubscriptionEmailUseCase
) : BaseViewModel(router) {

    /**
     * Holds the last value from the email flow. It stays null until the first emission.
     */
    private var email: String? = null

    /**
     * A null value means no email is stored, so there is no subscription to show.
     */
    private val _webSubscriptionLiveData = MutableLiveData<WebSubInfo>()
    val webSubscriptionLiveData: LiveData<WebSubInfo> = _webSubscriptionLiveData

    private val _showHistoryStoragePeriodSingleLiveEvent = SingleLiveEvent<Unit>()
    val showHistoryStoragePeriod: LiveData<Unit> = _showHistoryStoragePeriodSingleLiveEvent

    private val _navigateToUrlActionLiveEvent = SingleLiveEvent<String>()
    val navigateToUrlActionLiveEvent: LiveData<String> = _navigateToUrlActionLiveEvent

    private val _navigateToEmailActionLiveEvent = SingleLiveEvent<String>()
    val navigateToEmailActionLiveEvent: LiveData<String> = _navigateToEmailActionLiveEvent

    private val _copyTextToClipboardActionLiveEvent = SingleLiveEvent<TextToCopy>()
    val copyTextToClipboardActionLiveEvent: LiveData<TextToCopy> = _copyTextToClipboardActionLiveEvent

    private val _showToastActionLiveEvent = SingleLiveEvent<String>()
    val showToastActionLiveEvent: LiveData<String> = _showToastActionLiveEvent

    init {
        // Refresh the subscription info whenever the stored email changes
        getWebSubscriptionEmailUseCase.execute()
            .onEach {
                email = it
                updateWebSubViews()
            }
            .launchIn(viewModelScope)
    }

    private suspend fun updateWebSubViews() {
        // Read into a local so it can be smart-cast after the null check, which a mutable property
        // does not allow.
        val currentEmail = email
        if (currentEmail.isNullOrEmpty()) {
            _webSubscriptionLiveData.value = null
        } else {
            val gettingData = context.getString(R.string.webSub_gettingData_msg)
            val error = context.getString(R.string.webSub_gettingData_error)
            // Both fields show the loading message while the lookup runs, and the email is visible
            // at once.
            _webSubscriptionLiveData.value =
                WebSubInfo(
                    email = currentEmail,
                    premiumState = gettingData,
                    renewDate = gettingData
                )

            // Any failed result becomes null here. A null subscription leads both fields to the
            // error message.
            val webSub = getSubscriptionUseCase(currentEmail).getOrNull()
            val status = webSub?.status
            // The error text is used when the status is missing or when toHuman gives no readable
            // form for it.
            val premiumState = if (status != null) {
                status.toHuman(context.resources) ?: error
            } else error

            // runCatching turns a parse exception or a null from parse into the error message
            // instead of a crash. A missing charge date also ends up as the error text through the
            // elvis operator.
            val renewDate = runCatching { getRenewDateStr(webSub) }.getOrNull() ?: error
            _webSubscriptionLiveData.value =
                WebSubInfo(
                    email = currentEmail,
                    premiumState = premiumState,
                    renewDate = renewDate
                )
        }
    }

    fun onWebSubscriptionClicked() {
        router.navigateTo(Screens.webSubscription())
    }

    fun onPermissionsClicked() {
        analytics.track("Access_settings")
        router.navigateTo(Screens.permissions())
    }

    fun onAppsBlockClicked() {
        analytics.track("BlockedApps_settings")
        router.navigateTo(Screens.appsBlocked(false))
    }

    fun onHideOngoingNotificationsClicked() {
        analytics.track("OngoingNotifications_settings")
        router.navigateTo(Screens.hideOngoingNotifications())
    }

    fun onPrivacyClicked() {
        analytics.track("Privacy_settings")
        router.navigateTo(
            Screens.pdfViewer(
                context.getString(R.string.privacy_policy),
                Constants.PRIVACY_POLICY_ASSET_NAME
            )
        )
    }

    fun onTermsOfUseClicked() {
        analytics.track("Terms_settings")
        router.navigateTo(
            Screens.pdfViewer(
                context.getString(R.string.terms_of_use),
                Constants.TERMS_OF_USE_ASSET_NAME
            )
        )
    }

    fun onHistoryStoragePeriodClicked() {
        analytics.track("HistoryStoragePeriod_settings")
        _showHistoryStoragePeriodSingleLiveEvent.call()
    }

    fun onContactUsClicked() {
        _navigateToEmailActionLiveEvent.value = "contact@mail.example"
    }

    fun onManageClicked() {
        // The email is URL-encoded before substitution, so characters such as + or @ are escaped
        // in the query value.
        _navigateToUrlActionLiveEvent.value = MANAGE_URL.format(Uri.encode(email))
    }

    fun onEmailClicked() {
        // Nothing happens when no email has been emitted. Otherwise the copy request is sent
        // first, then the toast message.
        email?.let {
            _copyTextToClipboardActionLiveEvent.value =
                TextToCopy(
                    text = it,
                    title = context.getString(R.string.webSub_copiedEmail_title)
                )
            _showToastActionLiveEvent.value =
                context.getString(R.string.webSub_emailIsCopied_msg)
        }
    }

    /**
     * Returns null when there is no next charge date. The date must be in year-month-day form,
     * because parse throws on text it cannot read, and the caller catches that.
     */
    private fun getRenewDateStr(webSub: WebSubscription?): String? {
        val dateNextCharge = webSub?.dateNextCharge ?: return null
        val parsed = SimpleDateFormat("yyyy-MM-dd").parse(dateNextCharge)
        // FORMAT_SHOW_YEAR makes formatDateTime include the year in the device locale's date
        // format. The result is then inserted into the renew date message.
        val flags = DateUtils.FORMAT_SHOW_YEAR
        val renewDate =
            DateUtils.formatDateTime(context, parsed!!.time, flags)
        return context.getString(R.string.webSub_renewDate_msg, renewDate)
    }

    /**
     * Every field is display-ready text. premiumState and renewDate hold either real values, the
     * loading message or the error message.
     */
    data class WebSubInfo(
        val email: String,
        val premiumState: String,
        val renewDate: String
    )

    /**
     * Pairs the text to copy with a title taken from resources. The view that observes the event
     * decides how each is used.
     */
    data class TextToCopy(
        val text: String,
        val title: String
    )

    companion object {
        /**
         * The %s is replaced with the encoded email in onManageClicked.
         */
        const val MANAGE_URL = "https://manage.example/?e=%s"
    }
}
