/*
 * Runs the splash screen: it animates a progress value, waits up to five seconds for remote config
 * and the tracker, records launch analytics, then picks the first screen. Loading starts in init
 * through onLoad. onLoad branches on the stored use mode and then checks, in turn, a saved
 * web-subscription email, the install referrer and Play purchases; those checks happen in
 * onHandleWebSubscription and onHandleGoogleSubscriptions. Before navigating, onFinishLoading
 * stops the shared progressJob ticker and forces the value to 100. Every destination goes through
 * the privacy acceptance screen when privacy is not yet accepted, passing the intended next screen
 * along.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.splash

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.common.freeTrialDays
import com.evnoza.shield.spamblocker.notificationhistory.common.priceAmountMicros
import com.evnoza.shield.spamblocker.notificationhistory.common.priceCurrencyCode
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.installGuid
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.installReferrer
import com.evnoza.shield.spamblocker.notificationhistory.data.billing.BillingClientWrapper
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.isActive
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.GetUseModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.IsFirstTimeLaunchUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.IsSubAppSentSuccessUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetEnvironmentUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetFirstTimeLaunchUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetSubAppSentSuccessUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrNull
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrThrow
import com.evnoza.shield.spamblocker.notificationhistory.domain.privacy.IsPrivacyAcceptedUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.protect.SetProtectionEnabledUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionEmailUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.websubscription.GetWebSubscriptionUseCase
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.common.SingleLiveEvent
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.tenjin.android.TenjinSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import timber.log.Timber

class SplashViewModel(
    router: AppRouter,
    private val tracker: Tracker,
    private val analytics: Analytics,
    private val configManager: ConfigManager,
    private val billingClientWrapper: BillingClientWrapper,
    private val getUseModeTypeUseCase: GetUseModeTypeUseCase,
    private val setUseModeTypeUseCase: SetUseModeTypeUseCase,
    private val setEnvironmentUseCase: SetEnvironmentUseCase,
    private val isPrivacyAcceptedUseCase: IsPrivacyAcceptedUseCase,
    private val isFirstTimeLaunchUseCase: IsFirstTimeLaunchUseCase,
    private val getWebSubscriptionUseCase: GetWebSubscriptionUseCase,
    private val setFirstTimeLaunchUseCase: SetFirstTimeLaunchUseCase,
    private val isSubAppSentSuccessUseCase: IsSubAppSentSuccessUseCase,
    private val setSubAppSentSuccessUseCase: SetSubAppSentSuccessUseCase,
    private val setProtectionEnabledUseCase: SetProtectionEnabledUseCase,
    private val getWebSubscriptionEmailUseCase: GetWebSubscriptionEmailUseCase,
    private val setNotificationModeTypeUseCase: SetNotificationModeTypeUseCase
) : BaseViewModel(router) {

    companion object {
        /**
         * Caps the whole of onTrackerInitialization in milliseconds; it also matches the ticker,
         * whose 100 steps of 50 ms take about five seconds.
         */
        private const val DEFAULT_LOADING_LIMIT = 5000L
    }

    /**
     * Kept so onFinishLoading can cancel the ticker; it stays null until onLoad launches it.
     */
    private var progressJob: Job? = null
    private val _progressLiveData = MutableLiveData<Int>()
    /**
     * Receives the tracker's installGuid once the loading waits finish; the value may be null.
     */
    private val _setUpUserIdSingleLiveEvent = SingleLiveEvent<String?>()

    val progress: LiveData<Int> get() = _progressLiveData
    val setUpUserId: LiveData<String?> get() = _setUpUserIdSingleLiveEvent

    /**
     * May be null, so the Tenjin revenue event below is skipped through the safe call.
     */
    private val tenjinSDK: TenjinSDK? get() = tracker.tenjin

    init {
        // Starting here means loading begins as soon as the ViewModel is constructed, not when the
        // screen subscribes.
        onLoad()
    }

    override fun onLoad() {
        super.onLoad()
        viewModelScope.launch {
            // Child coroutine that runs alongside the rest of onLoad; it stops at 99 and never
            // reaches 100, which only onFinishLoading sets.
            progressJob = launch {
                for (i in 0..99) {
                    _progressLiveData.value = i
                    delay(50)
                }
            }
            // Suspends for up to DEFAULT_LOADING_LIMIT and returns whole seconds, for example 2.6
            // s becomes 3, which is appended to the event names below.
            val duration = onTrackerInitialization()
            // With no emission or no value, the launch defaults to counting as a first start.
            val isFirstTimeLaunch = isFirstTimeLaunchUseCase(NoParams).firstOrNull().getOrElse(true)
            _setUpUserIdSingleLiveEvent.value = tracker.installGuid
            if (isFirstTimeLaunch) {
                // For example "LoaderCompletion_FirstStart_3".
                analytics.track("LoaderCompletion_FirstStart_$duration")
            } else {
                analytics.track("LoaderCompletion_NextStart_$duration")
            }
            // Called after the first-start check has been read, so this launch is still reported
            // as a first start and later launches report NextStart.
            setFirstTimeLaunchUseCase(NoParams)
            analytics.track("LoaderCompletion_onboarding")

            val isPrivacyAccepted = isPrivacyAcceptedUseCase(NoParams).getOrElse(false)
            // Only Demo, None and Subscription go on; any other mode ends the coroutine without
            // navigating.
            val useMode = getUseModeTypeUseCase(NoParams).firstOrNull().getOrElse(UseModeType.None)
            // Demo mode skips every subscription check.
            if (useMode == UseModeType.Demo) {
                onFinishLoading()
                if (isPrivacyAccepted) {
                    router.newRootScreen(Screens.dashboard())
                } else {
                    router.newRootScreen(Screens.acceptPrivacy("dashboard"))
                }
                return@launch
            } else if (useMode != UseModeType.None && useMode != UseModeType.Subscription) {
                return@launch
            }

            // Any exception from the web or Play checks below lands in the catch, which falls back
            // to onboarding.
            try {
                var handled = false
                // A stored email means a web subscription, whose status is then checked on the
                // server.
                val email = getWebSubscriptionEmailUseCase(NoParams).getOrNull().orEmpty()
                if (email.isNotEmpty()) {
                    handled = true
                    onHandleWebSubscription(email, isPrivacyAccepted)
                } else {
                    // onHandleGoogleSubscriptions never finishes the progress itself, so it is
                    // done here before that path runs.
                    onFinishLoading()
                }
                // handled is false only when no email was found.
                if (!handled) {
                    // A referrer containing websub=true goes to onboarding with the
                    // "web-subscription" argument and skips the Play purchase check.
                    if (tracker.installReferrer.orEmpty().contains("websub=true")) {
                        if (isPrivacyAccepted) {
                            router.newRootScreen(Screens.onboarding("web-subscription"))
                        } else {
                            router.newRootScreen(Screens.acceptPrivacy("onboarding"))
                        }
                        return@launch
                    }
                    onHandleGoogleSubscriptions(isPrivacyAccepted)
                }
            } catch (t: Exception) {
                // The fallback opens onboarding without an argument, unlike the referrer case
                // above.
                Timber.e(t, "Getting purchases failure...")
                if (isPrivacyAccepted) {
                    router.newRootScreen(Screens.onboarding())
                } else {
                    router.newRootScreen(Screens.acceptPrivacy("onboarding"))
                }
            }
        }
    }

    private suspend fun onHandleGoogleSubscriptions(isPrivacyAccepted: Boolean) {
        // Product details are requested as "subs" only for the distinct product ids across all
        // purchases; with no purchases, no lookup is made.
        val purchases = billingClientWrapper.getPurchases()
        val skuDetails = when {
            purchases.isEmpty() -> emptyList()
            else -> {
                billingClientWrapper.getProducts(
                    *purchases.flatMap { it.products }.distinct().toTypedArray(),
                    productType = "subs"
                )
            }
        }
        billingClientWrapper.handlePurchases()
        // No purchase or no product details resets the state: protection off, mode None, and
        // notifications set to TurnProtection.
        if (purchases.isEmpty() || skuDetails.isEmpty()) {
            setProtectionEnabledUseCase(false)
            setUseModeTypeUseCase(UseModeType.None)
            setNotificationModeTypeUseCase(NotificationModeType.TurnProtection)
            if (isPrivacyAccepted) {
                router.newRootScreen(Screens.onboarding())
            } else {
                router.newRootScreen(Screens.acceptPrivacy("onboarding"))
            }
        } else {
            setUseModeTypeUseCase(UseModeType.Subscription)
            setNotificationModeTypeUseCase(NotificationModeType.General)
            // Only the first purchase and the first product details are used, and the event is
            // sent only while the sent flag is unset.
            if (!isSubAppSentSuccessUseCase(NoParams).getOrElse(false)) {
                val skuDetail = skuDetails.first()
                val purchase = purchases.first()
                // Milliseconds since purchase; toDays truncates, so 7 days 23 hours gives 7.
                val purchaseDate = (Date().time - purchase.purchaseTime)
                val trialDuration = TimeUnit.MILLISECONDS.toDays(purchaseDate)
                // For a 3-day trial bought 2.5 days ago, 2 < 3, so nothing is sent and the flag
                // stays unset, letting a later launch try again.
                if (trialDuration >= skuDetail.freeTrialDays) {
                    // Converts micros to currency units, for example 4_990_000 becomes 4.99.
                    // Tenjin and "sub_price" receive the rounded 5, and "value" receives the exact
                    // 4.99.
                    val price = 1.0 * skuDetail.priceAmountMicros / 1_000_000
                    tenjinSDK?.eventWithNameAndValue("SubSuccess_app", price.roundToInt())
                    analytics.track(
                        "SubSuccess_app",
                        bundleOf(
                            "sub_price" to price.roundToInt(),
                            "value" to price,
                            "currency" to skuDetail.priceCurrencyCode
                        )
                    )
                    // Set only after both events are sent, so they fire at most once per flag.
                    setSubAppSentSuccessUseCase(NoParams)
                }
            }
            // The dashboard is reached whether or not the event was sent.
            if (isPrivacyAccepted) {
                router.newRootScreen(Screens.dashboard())
            } else {
                router.newRootScreen(Screens.acceptPrivacy("dashboard"))
            }
        }
    }

    private suspend fun onHandleWebSubscription(email: String, isPrivacyAccepted: Boolean) {
        try {
            // Throws when the call fails; the catch below handles it.
            val status = getWebSubscriptionUseCase(email).getOrThrow()
            onFinishLoading()
            // An inactive subscription resets the state like the Play path, then opens the web
            // subscription screen with the dashboard as the next screen.
            if (!status.isActive()) {
                setProtectionEnabledUseCase(false)
                setUseModeTypeUseCase(UseModeType.None)
                setNotificationModeTypeUseCase(NotificationModeType.TurnProtection)
                if (isPrivacyAccepted) {
                    router.newRootScreen(Screens.webSubscription(nextScreen = "dashboard"))
                } else {
                    router.newRootScreen(
                        Screens.acceptPrivacy("web-subscription")
                    )
                }
                return
            }
        } catch (t: Exception) {
            // A failed status check is only logged, and the code falls through to Subscription
            // mode as if the subscription were active. onFinishLoading is not reached on that
            // path.
            Timber.e(t)
        }
        setUseModeTypeUseCase(UseModeType.Subscription)
        setNotificationModeTypeUseCase(NotificationModeType.General)
        if (isPrivacyAccepted) {
            router.newRootScreen(Screens.dashboard())
        } else {
            router.newRootScreen(Screens.acceptPrivacy("dashboard"))
        }
    }

    // Fetches config and waits for the tracker; returns the elapsed time in seconds.
    private suspend fun onTrackerInitialization(): Int {
        // Start time for the total duration returned in seconds.
        val startDuration = Date()
        try {
            // All three steps share one five-second budget. The timeout exception is an Exception,
            // so it is caught and a duration is still returned.
            withTimeout(DEFAULT_LOADING_LIMIT) {
                // Config is fetched both before and after the tracker wait; each fetch is timed
                // and logged in milliseconds as fetch_config.
                Date().let { date ->
                    configManager.fetch()
                    analytics.track("fetch_config", bundleOf("duration" to (Date().time - date.time)))
                }
                Date().let { date ->
                    val initialized = tracker.isInitialized
                    // Polls every 50 ms until the tracker is ready or the timeout cancels it.
                    while (!tracker.isInitialized) {
                        withContext(Dispatchers.IO) {
                            delay(50)
                        }
                    }
                    // The referrer is read only after the tracker is initialized. It is never read
                    // if the timeout hits first, in which case the environment stays unchanged.
                    if (tracker.installReferrer.orEmpty().contains("devtracking=true")) {
                        setEnvironmentUseCase(Environment.Development)
                    }
                    if (!initialized) {
                        analytics.track("fetch_install", bundleOf("duration" to (Date().time - date.time)))
                    }
                }
                Date().let { date ->
                    configManager.fetch()
                    analytics.track("fetch_config", bundleOf("duration" to (Date().time - date.time)))
                }
            }
        } catch (t: Exception) {
            Timber.e(t)
        }
        // For example, 4321 ms gives 4.321, which rounds to 4.
        return (((Date().time - startDuration.time) / 1000f).roundToInt())
    }

    private suspend fun onFinishLoading() {
        // Cancelled first so a late tick cannot overwrite the 100.
        progressJob?.cancel()
        _progressLiveData.value = 100
        // Gives the 100 value a short time on screen before the caller navigates.
        withContext(Dispatchers.IO) {
            delay(150)
        }
    }

}
