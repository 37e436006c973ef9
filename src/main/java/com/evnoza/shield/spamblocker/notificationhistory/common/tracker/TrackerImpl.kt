/*
 * Adapts the app's tracker contract to FenlavikTracker. initialize starts collecting the SDK's
 * tracker data flow in the supplied scope, caches each emission, and then configures the SDK from
 * the current environment. The audience, campaign, source and install GUID getters read only that
 * cached snapshot, so they return null or -1 until the first emission arrives. isInitialized is
 * derived from the cached install GUID. The install referrer, the Tenjin instance, the debugger
 * and purchase registration go straight to the SDK.
 */
package com.evnoza.shield.spamblocker.notificationhistory.common.tracker

import android.app.Activity
import android.app.Application
import android.content.Context

import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.fenlavik.tracker.FenlavikTracker
import com.fenlavik.tracker.BackendType
import com.fenlavik.tracker.SdkConfig
import com.fenlavik.tracker.TrackerData
import com.fenlavik.tracker.purchase.PurchaseInfo
import com.fenlavik.tracker.purchase.PurchaseType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.Environment
import com.tenjin.android.TenjinSDK

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Wraps FenlavikTracker and caches its tracker data flow, so the getters return the last delivered
 * snapshot.
 */
class TrackerImpl(
    private val context: Context,
    private val scope: CoroutineScope,
    private val settingsRepository: SettingsRepository
) :
    Tracker {
    @Synchronized
    override fun initialize(application: Application) {
        // Cancelling the previous collector first means a repeated initialize leaves a single
        // collector writing _trackerData, not two. @Synchronized stops concurrent calls from
        // interleaving this cancel-and-replace step.
        _trackerDataJob?.cancel()
        _trackerDataJob = FenlavikTracker.listenTrackerData()
            .onEach {
                _trackerData = it
                Timber.d("Tracker data is available: $it")
            }
            .launchIn(scope)


        val environment = settingsRepository.getEnvironment()
        val sdkConfig = FenlavikTracker.getSdkConfig()

        // If the SDK already holds a config, its fields are updated in place from the environment
        // and the SDK is not initialized again. Otherwise the SDK is initialized with a new
        // config. Both paths map Production to MODE_PROD and Development to MODE_DEV.
        if (sdkConfig != null) {
            with(sdkConfig) {
                appGuid = environment.appGuid
                prodDomain = environment.host
                backendType = when (environment) {
                    Environment.Production -> BackendType.MODE_PROD
                    Environment.Development -> BackendType.MODE_DEV
                }
            }
        } else {
            FenlavikTracker.initialize(
                application, SdkConfig(
                    appGuid = environment.appGuid,
                    prodDomain = environment.host,
                    tenjinApiKey = "YOUR_TENJIN_API_KEY",
                    backendType = when (environment) {
                        Environment.Production -> BackendType.MODE_PROD
                        Environment.Development -> BackendType.MODE_DEV
                    }

                )
            )
        }
    }

    /**
     * This is true only after a snapshot with a non-empty install GUID has been cached. It is
     * false before the first emission, or when the GUID is null or empty.
     */
    override val isInitialized: Boolean get() {
        return !getInstallGuid().isNullOrEmpty()
    }

    override fun showDebugger(activity: Activity) {
        FenlavikTracker.showDebugger(activity)
    }

    override val tenjin: TenjinSDK get() {
        return FenlavikTracker.getTenjin()
    }

    private var _trackerDataJob: Job? = null
    /**
     * Holds the last emitted tracker data. It is null until the flow emits, is written by the
     * collector coroutine, and is read by every getter below.
     */
    private var _trackerData: TrackerData? = null
    override fun getAudience(): String? {
        return _trackerData?.audience
    }

    /**
     * Falls back to -1 when no snapshot is cached or the cached value is absent. getSourceId
     * follows the same rule.
     */
    override fun getCampaignId(): Int {
        return _trackerData?.campaignId ?: -1
    }

    override fun getSourceId(): Int {
        return _trackerData?.sourceId ?: -1
    }

    override fun getInstallGuid(): String? {
        return _trackerData?.installGuid
    }

    override fun getInstallReferrer(): String? {
        return FenlavikTracker.getInstallReferrer()
    }

    override fun registerPurchase(purchase: Purchase, product: ProductDetails) {
        FenlavikTracker.registerPurchase(purchase.toPurchaseInfo(product), null)
    }

    /**
     * Maps a billing purchase to the SDK's PurchaseInfo. A product of type ProductType.SUBS
     * becomes SUBSCRIPTION and any other type becomes ONETIME. A null orderId becomes an empty
     * transactionId. The product id comes from the ProductDetails, and the time, state, token and
     * flags come from the Purchase.
     */
    private fun Purchase.toPurchaseInfo(product: ProductDetails): PurchaseInfo {
        return PurchaseInfo(
            type = if (product.productType == ProductType.SUBS) PurchaseType.SUBSCRIPTION else PurchaseType.ONETIME,
            transactionId = orderId ?: "",
            productId = product.productId,
            purchaseDateMs = purchaseTime,
            purchaseState = purchaseState,
            purchaseToken = purchaseToken,
            isAcknowledged = isAcknowledged,
            isAutoRenewing = isAutoRenewing
        )
    }
}
