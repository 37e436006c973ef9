/*
 * Runs a subscription paywall screen. On creation it loads the configured subscription products
 * from billing into `_products` and publishes one of two layouts through LiveData: a single plan,
 * or month and year plans with a yearly discount. It also publishes the preselected plan and a
 * label. Click handlers look up products in `_products`, so they do nothing until a load has
 * filled it. A purchase registers this object as the billing listener. The success callback
 * records events, switches to subscription mode and resets navigation to the dashboard, and
 * `onCleared` detaches the listener.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp

import android.app.Activity
import android.content.Context

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.ConfigManager
import com.evnoza.shield.spamblocker.notificationhistory.common.freeTrialDays
import com.evnoza.shield.spamblocker.notificationhistory.common.getMonthSubId
import com.evnoza.shield.spamblocker.notificationhistory.common.priceAmountMicros
import com.evnoza.shield.spamblocker.notificationhistory.common.getSubId
import com.evnoza.shield.spamblocker.notificationhistory.common.getSubIds
import com.evnoza.shield.spamblocker.notificationhistory.common.getYearSubId
import com.evnoza.shield.spamblocker.notificationhistory.common.roundTo
import com.evnoza.shield.spamblocker.notificationhistory.common.analystics.Analytics
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.evnoza.shield.spamblocker.notificationhistory.data.billing.BillingClientWrapper
import com.evnoza.shield.spamblocker.notificationhistory.data.billing.BillingError
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.NotificationModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.SubscriptionType
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.GetUseModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetDemoModeExpiredInUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetNotificationModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.SetUseModeTypeUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrElse
import com.evnoza.shield.spamblocker.notificationhistory.presentation.Screens
import com.evnoza.shield.spamblocker.notificationhistory.presentation.base.BaseViewModel
import com.evnoza.shield.spamblocker.notificationhistory.presentation.router.AppRouter
import com.tenjin.android.TenjinSDK

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

/**
 * Receives billing callbacks only after `onPurchaseClicked` assigns it as
 * `billingClientWrapper.listener`.
 */
class InAppPurchasesViewModel(
    router: AppRouter,
    private val context: Context,
    private val analytics: Analytics,
    private val billingClientWrapper: BillingClientWrapper,
    private val tracker: Tracker,
    private val configManager: ConfigManager,
    private val setUseModeTypeUseCase: SetUseModeTypeUseCase,
    private val getUseModeTypeUseCase: GetUseModeTypeUseCase,
    private val setNotificationModeTypeUseCase: SetNotificationModeTypeUseCase,
    private val setDemoModeExpiredInUseCase: SetDemoModeExpiredInUseCase,
) : BaseViewModel(router), BillingClientWrapper.OnPurchaseListener {

    /**
     * Selected plan; it stays empty until a load or a click sets it, and readers then fall back to
     * Month.
     */
    private val _subLiveData = MutableLiveData<SubscriptionType>()
    private val _subActiveProductLiveData = MutableLiveData<ProductDetails>()
    private val _showSubModeLiveData = MutableLiveData<SubModeType>()
    private val _yearSubDiscountLiveData = MutableLiveData<Int>()
    private val _monthSubLiveData = MutableLiveData<ProductDetails>()
    private val _yearSubLiveData = MutableLiveData<ProductDetails>()
    private val _oneSubLiveData = MutableLiveData<Pair<SubscriptionType, ProductDetails>>()
    private val _showTestModeButtonLiveData = MutableLiveData<Boolean>()
    private val _subLabelLiveData = MutableLiveData<String>()
    /**
     * Products from the last successful load; every click and purchase handler finds its product
     * here by `productId`.
     */
    private val _products = mutableListOf<ProductDetails>()

    init {
        viewModelScope.launch {
            // Protection is the notification mode while this screen is open; a completed purchase
            // or entering demo mode later switches it to General.
            setNotificationModeTypeUseCase(NotificationModeType.TurnProtection)
        }
        // These defaults stay visible if product loading fails or returns fewer than both plans.
        _showSubModeLiveData.value = SubModeType.None
        _showTestModeButtonLiveData.value = false
        _subLabelLiveData.value = context.getString(R.string.spam_shield_will_block)
        // The test mode button stays hidden unless the `exit_onboarding` flag is on;
        // `delay_exit_onboarding` is the wait in milliseconds.
        if (configManager.getBoolean("exit_onboarding")) {
            val delay = configManager.getLong("delay_exit_onboarding")

            // The test mode button appears only after the configured delay
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    delay(delay)
                }
                // `viewModelScope` runs on the main dispatcher, so after `withContext` returns,
                // setting `.value` directly is allowed.
                _showTestModeButtonLiveData.value = true
            }
        }
        viewModelScope.launch {
            try {
                // Any exception from `getProducts` is only logged, which leaves `showSubMode` at
                // None and makes the click handlers no-ops.
                onProductsSuccess(
                    billingClientWrapper.getProducts(
                        *getSubIds(configManager).toTypedArray(),
                        productType = "subs"
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "Products loading failure")
            }
        }
    }

    val sub: LiveData<SubscriptionType> get() = _subLiveData
    val subActiveProduct: LiveData<ProductDetails> get() = _subActiveProductLiveData
    val showSubMode: LiveData<SubModeType> get() = _showSubModeLiveData
    val yearSubDiscount: LiveData<Int> get() = _yearSubDiscountLiveData
    val monthSub: LiveData<ProductDetails> get() = _monthSubLiveData
    val yearSub: LiveData<ProductDetails> get() = _yearSubLiveData
    val oneSub: LiveData<Pair<SubscriptionType, ProductDetails>> get() = _oneSubLiveData
    val showTestModeButton: LiveData<Boolean> get() = _showTestModeButtonLiveData
    val subLabel: LiveData<String> get() = _subLabelLiveData

    /**
     * When the tracker has no Tenjin instance, the Tenjin events below are skipped.
     */
    private val tenjinSDK: TenjinSDK? get() = tracker.tenjin

    override fun onPurchaseSuccess(purchase: Purchase?) {
        if (purchase == null) return
        // Purchases in any other state, such as pending, are ignored here and trigger no
        // navigation.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val sub = _subLiveData.value ?: SubscriptionType.Month
        // If the configured product id for the selected plan is not among the loaded products,
        // nothing is recorded and the screen stays put.
        val product = _products.firstOrNull { it.productId == getSubId(configManager, sub) } ?: return
        analytics.track("TrialSuccess_onboarding", bundleOf("period" to sub.name.lowercase()))
        tenjinSDK?.eventWithNameAndValue("TrialSuccess_onboarding", sub.name.lowercase())
        tracker.registerPurchase(purchase, product)
        // The use mode and notification mode are saved before `newRootScreen` replaces the back
        // stack with the dashboard.
        viewModelScope.launch {
            setUseModeTypeUseCase(UseModeType.Subscription)
            setNotificationModeTypeUseCase(NotificationModeType.General)
            router.newRootScreen(Screens.dashboard())
        }
    }

    override fun onPurchaseFailure(error: BillingError) {
        Timber.e("An error while purchase process: $error")
        // Error code 1 is reported as "UseCanceled" and every other code as "GoogleCancel".
        val canceled = if (error.code == 1) "UseCanceled" else "GoogleCancel"
        analytics.track("TrialFail_onboarding", bundleOf("reason" to canceled))
    }

    fun onMonthSubscriptionClicked() {
        analytics.track("Month_onboarding")
        // The selected plan changes even if the product lookup fails, so `sub` can then differ
        // from `subActiveProduct`.
        _subLiveData.value = SubscriptionType.Month
        val product =
            _products.firstOrNull { it.productId == getMonthSubId(configManager) } ?: return
        setActiveSub(product)
    }

    fun onYearSubscriptionClicked() {
        analytics.track("Year_onboarding")
        _subLiveData.value = SubscriptionType.Year
        val product =
            _products.firstOrNull { it.productId == getYearSubId(configManager) } ?: return
        setActiveSub(product)
    }

    fun onTestModeClicked() {
        viewModelScope.launch {
            // An empty flow yields null, which `getOrElse` turns into None and sends to the else
            // branch.
            val type = getUseModeTypeUseCase(NoParams).firstOrNull().getOrElse(UseModeType.None)
            // On a repeat visit in Demo mode, the expiry is not reset; the handler only restores
            // protection mode and opens the dashboard.
            if (type == UseModeType.Demo) {
                setNotificationModeTypeUseCase(NotificationModeType.TurnProtection)
                router.newRootScreen(Screens.dashboard())
            } else {
                analytics.track("Exit_onboarding")
                // The demo expiry is set before the mode becomes Demo, so the mode never appears
                // as Demo without an expiry.
                setDemoModeExpiredInUseCase(NoParams)
                setUseModeTypeUseCase(UseModeType.Demo)
                setNotificationModeTypeUseCase(NotificationModeType.General)
                router.newRootScreen(Screens.dashboard())
            }
        }
    }

    fun onPurchaseClicked(activity: Activity) {
        val sub = _subLiveData.value ?: SubscriptionType.Month
        // Buys the selected plan, or Month if none is selected; without a matching loaded product
        // the click is ignored.
        val product = _products.firstOrNull { it.productId == getSubId(configManager, sub) } ?: return
        if (configManager.getBoolean("one_sub_mode")) {
            tenjinSDK?.eventWithNameAndValue("PremiumOneSub_onboarding", sub.name.lowercase())
            analytics.track(
                "PremiumOneSub_onboarding",
                bundleOf("period" to sub.name.lowercase())
            )
        } else {
            analytics.track("Premium_onboarding", bundleOf("period" to sub.name.lowercase()))
        }

        viewModelScope.launch {
            // The listener is assigned right before each purchase and replaces any earlier one, so
            // the callbacks reach this instance.
            billingClientWrapper.listener = this@InAppPurchasesViewModel
            billingClientWrapper.purchase(activity, product)
        }
    }

    fun onWebSubClicked() {
        router.navigateTo(Screens.webSubscription(nextScreen = "dashboard"))
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the listener stops later billing callbacks from reaching a cleared view model.
        billingClientWrapper.listener = null
    }

    private fun onProductsSuccess(list: List<ProductDetails>) {
        // The list is replaced rather than appended, so repeated loads leave no duplicates.
        _products.clear()
        _products.addAll(list)

        // Both plans must be present. Otherwise the method returns with only `_products` updated
        // and the layout still at None.
        val monthSub = list.firstOrNull { it.productId == getMonthSubId(configManager) } ?: return
        val yearSub =
            list.firstOrNull { it.productId == getYearSubId(configManager) } ?: return

        if (configManager.getBoolean("one_sub_mode")) {
            _showSubModeLiveData.value = SubModeType.One
            // `one_sub` names the single plan. The exhaustive `when` below shows that
            // `SubscriptionType` has only Month and Year.
            val sub = SubscriptionType.get(configManager.getString("one_sub"))
            when (sub) {
                SubscriptionType.Month -> {
                    setActiveSub(monthSub)
                    analytics.track("Month_onboarding")
                }
                SubscriptionType.Year -> {
                    setActiveSub(yearSub)
                    analytics.track("Year_onboarding")
                }
                else -> {}
            }
            val product = when (sub) {
                SubscriptionType.Month -> monthSub
                SubscriptionType.Year -> yearSub
            }
            _oneSubLiveData.value = sub to product
            // Storing the selected plan here makes `onPurchaseClicked` buy the plan that is shown.
            _subLiveData.value = sub
        } else {
            _showSubModeLiveData.value = SubModeType.Multi
            _monthSubLiveData.value = monthSub
            _yearSubLiveData.value = yearSub
            // Discount of the yearly plan against twelve monthly payments, in percent
            val price1Y = monthSub.priceAmountMicros * 12
            val price1YSale = yearSub.priceAmountMicros
            // Because of `abs`, a yearly plan that costs more than twelve months still shows a
            // positive percentage.
            val discount = kotlin.math.abs(((price1Y - price1YSale) * 1.0f / price1Y * 100).toInt())
            _yearSubDiscountLiveData.value = discount.roundTo(5)
            // `default_sub` picks the preselected plan. Unlike `setActiveSub`, this branch always
            // uses the free-trial label and ignores `extended_onboarding`.
            val sub = SubscriptionType.get(configManager.getString("default_sub"))
            when (sub) {
                SubscriptionType.Month -> {
                    analytics.track("Month_onboarding")
                    _subLiveData.value = SubscriptionType.Month
                    _subActiveProductLiveData.value = monthSub
                    _subLabelLiveData.value = context.getString(
                        R.string.upgrade_now_and_enjoy_free_trial,
                        monthSub.freeTrialDays
                    )
                }
                SubscriptionType.Year -> {
                    analytics.track("Year_onboarding")
                    _subLiveData.value = SubscriptionType.Year
                    _subActiveProductLiveData.value = yearSub
                    _subLabelLiveData.value = context.getString(
                        R.string.upgrade_now_and_enjoy_free_trial,
                        yearSub.freeTrialDays
                    )
                }
                else -> {}
            }
        }

    }

    /**
     * Sets only the active product and label; callers are responsible for `_subLiveData`.
     */
    private fun setActiveSub(sub: ProductDetails) {
        _subActiveProductLiveData.value = sub
        // With `extended_onboarding` on, the generic blocking label is kept instead of the
        // free-trial text.
        _subLabelLiveData.value = if (configManager.getBoolean("extended_onboarding")) {
            context.getString(R.string.spam_shield_will_block)
        } else {
            context.getString(R.string.upgrade_now_and_enjoy_free_trial, sub.freeTrialDays)
        }
    }

    /**
     * None stays in place until a load has found both plans. One is used when `one_sub_mode` is
     * on, and Multi is used otherwise.
     */
    enum class SubModeType {
        None,
        One,
        Multi
    }
}
