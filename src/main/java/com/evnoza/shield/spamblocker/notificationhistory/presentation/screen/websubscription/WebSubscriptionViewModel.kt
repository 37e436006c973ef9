/*
 * Checks a web subscription by email. The email comes from the install referrer when autoVerify is
 * set, or from the stored subscription email otherwise. It is validated for shape, the
 * subscription is looked up, and on an active one the email is saved, the use and notification
 * modes are switched and the screen navigates away. The screen observes the email and error
 * LiveData, plus the progress and keyboard events inherited from the base class. init calls
 * onLoad, which with autoVerify calls onVerifyClicked right after setting the email, so no user
 * input is needed.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.websubscription

import android.content.Context
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.decode
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.WebSubscription
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.isActive
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrNull
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrThrow
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionEmailUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.SetWebSubscriptionEmailUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class WebSubscriptionViewModel(
    router: AppRouter,
    private val context: Context,
    private val autoVerify: Boolean,
    private val nextScreen: String?,
    private val tracker: Tracker,
    private val setUseModeTypeUseCase: SetUseModeTypeUseCase,
    private val getWebSubscriptionUseCase: GetWebSubscriptionUseCase,
    private val getWebSubscriptionEmailUseCase: GetWebSubscriptionEmailUseCase,
    private val setNotificationModeTypeUseCase: SetNotificationModeTypeUseCase,
    private val setWebSubscriptionEmailUseCase: SetWebSubscriptionEmailUseCase
) : BaseViewModel(router) {

    private val _email = MutableLiveData<String?>(null)
    val email: LiveData<String?> = _email

    /**
     * The getter builds a new mapped LiveData on every read. A null email becomes the text "null",
     * which fails the pattern, so verify stays disabled.
     */
    val isVerifyEnabled: LiveData<Boolean>
        get() = _email.map { Patterns.EMAIL_ADDRESS.matcher(it.toString()).matches() }

    private val _showError = MutableLiveData<String?>(null)
    val showError: LiveData<String?> = _showError

    init {
        // Progress starts hidden before onLoad, which may turn it on again through
        // onVerifyClicked.
        _showProgressLiveData.value = false
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()

        viewModelScope.launch {
            if (autoVerify) {

                val installReferrer = tracker.getInstallReferrer()
                val referrerParams = installReferrer?.split(DELIMITER)
                val email = getValue(referrerParams, KEY_EMAIL)?.decode()

                // If the referrer has no email entry this is null, and onVerifyClicked then
                // returns without starting a lookup.
                _email.value = email
                onVerifyClicked()
            } else {

                _email.value = getWebSubscriptionEmailUseCase(NoParams).getOrNull()

                _showKeyboardSingleLiveEvent.call()
            }
        }
    }

    fun onEmailChanged(value: String) {
        if (_email.value == value) {
            return
        }

        // The stored value is trimmed, while the comparison above uses the raw input.
        _email.value = value.trim()
    }

    fun onVerifyClicked() {
        // Any earlier error is cleared first, even when there is no email and the method returns
        // at once.
        _showError.value = null

        val email = _email.value ?: return

        viewModelScope.launch {
            try {
                _hideKeyboardSingleLiveEvent.call()
                _showProgressLiveData.value = true

                // Progress stays visible for at least this delay before the lookup starts.
                delay(DELAY)

                // A failed result throws into the catch block below. A successful result can still
                // hold null when no subscription matches the email.
                val subscription = getWebSubscriptionUseCase(email).getOrThrow()

                // A null or inactive subscription gets a status-specific message and stops here
                // without saving anything.
                if (!subscription.isActive()) {
                    val error = if (subscription == null) {
                        R.string.we_cant_find_subscription
                    } else {
                        when (subscription.status) {
                            WebSubscription.Status.Canceled -> R.string.your_subscription_canceled
                            WebSubscription.Status.Expired -> R.string.your_subscription_expired
                            else -> R.string.something_went_wrong
                        }
                    }

                    _showError.value = context.getString(error)

                    return@launch
                }

                // These writes happen only for an active subscription, and always before
                // navigation.
                setWebSubscriptionEmailUseCase(email)
                setUseModeTypeUseCase(UseModeType.Subscription)
                setNotificationModeTypeUseCase(NotificationModeType.General)

                // Only the exact value "dashboard" replaces the stack with the dashboard; null or
                // any other value goes back.
                if (nextScreen == "dashboard") {
                    router.newRootScreen(Screens.dashboard())
                } else {
                    router.back()
                }
            } catch (e: Exception) {
                Timber.e(e)
                // Any exception shows a generic message and reopens the keyboard so the email can
                // be corrected.
                _showError.value = context.getString(R.string.something_went_wrong)

                _showKeyboardSingleLiveEvent.call()
            } finally {
                // This also runs after the early return for an inactive subscription, so progress
                // is hidden on every exit.
                _showProgressLiveData.value = false
            }
        }
    }

    // Returns the URI-decoded value of the first parameter that starts with the key
    private fun getValue(source: List<String>?, key: String): String? {
        // An entry matches by prefix, so only entries that start exactly with "email=" count.
        // Whitespace after the prefix is trimmed before decoding.
        return source?.find { string -> string.startsWith(key) }
            ?.let { string ->
                Uri.decode(string.removePrefix(key).trim())
            }
    }

    companion object {
        /**
         * Milliseconds passed to delay in onVerifyClicked.
         */
        private const val DELAY = 1000L

        private const val DELIMITER = "&"
        private const val KEY_EMAIL = "email="
    }
}
