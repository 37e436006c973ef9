/*
 * Wraps one Play BillingClient in suspend calls for product lookup, purchase, purchase listing and
 * acknowledgement. Each public call first runs connect, which returns at once when the client is
 * ready and otherwise suspends until setup finishes or the service disconnects. The queries return
 * their lists or throw. purchase reports connect and launch failures to the listener instead of
 * throwing. The final purchase result arrives later through onPurchasesUpdated, because the
 * wrapper registers itself as the client's PurchasesUpdatedListener. handlePurchases builds on
 * getPurchases, so only purchased, unacknowledged subscriptions get acknowledged.
 */
package com.evnoza.shield.spamblocker.notificationhistory.data.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Play billing for the subscriptions. Every call connects first; a failed connection (no Play
 * Store: BILLING_UNAVAILABLE, SERVICE_UNAVAILABLE, a disconnect) or a failed request throws a
 * [BillingError], and a failed purchase reaches [listener] as one.
 * [createClient] is the one place the BillingClient is made.
 */
class BillingClientWrapper(
    context: Context,
    createClient: (PurchasesUpdatedListener) -> BillingClient = { purchasesListener ->
        BillingClient.newBuilder(context)
            .setListener(purchasesListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }
) : PurchasesUpdatedListener {

    // Receives the results of purchase: connect or launch failures directly, and the final outcome
    // through onPurchasesUpdated.
    interface OnPurchaseListener {
        /**
         * The first purchase of the updated list, or null when the client reports none.
         */
        fun onPurchaseSuccess(purchase: Purchase?)
        fun onPurchaseFailure(error: BillingError)
    }

    // While this is null, purchase outcomes are dropped. Set it before calling purchase, since the
    // results come back asynchronously.
    var listener: OnPurchaseListener? = null

    // Passing this registers the wrapper as the client's purchase listener, so every purchase
    // update reaches onPurchasesUpdated.
    private val billingClient: BillingClient = createClient(this)

    // Every id is queried with the same productType. A non-OK response throws, and a null list
    // becomes empty.
    suspend fun getProducts(vararg ids: String, productType: String): List<ProductDetails> {
        connect()
        val products = ids.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }
        val result = billingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        )
        if (result.billingResult.responseCode != BillingResponseCode.OK) {
            throw result.billingResult.toBillingError()
        }
        return result.productDetailsList.orEmpty()
    }

    /**
     * Opens the purchase of the product's first subscription offer; the outcome reaches [listener].
     */
    suspend fun purchase(activity: Activity, product: ProductDetails) {
        try {
            connect()
        } catch (error: BillingError) {
            listener?.onPurchaseFailure(error)
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
        // A product with no offers gets no token. Only the first offer is used, the same offer the
        // price extensions read their recurring phase from.
        product.subscriptionOfferDetails?.firstOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val result = billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        )
        // An OK result only means the flow opened; the outcome comes later through
        // onPurchasesUpdated.
        if (result.responseCode != BillingResponseCode.OK) {
            listener?.onPurchaseFailure(result.toBillingError())
        }
    }

    /**
     * The purchased subscriptions (pending ones are not paid yet).
     */
    suspend fun getPurchases(): List<Purchase> {
        connect()
        // Only subscriptions are queried, so one-time products never appear here.
        val result = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        )
        if (result.billingResult.responseCode != BillingResponseCode.OK) {
            throw result.billingResult.toBillingError()
        }
        return result.purchasesList.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    /**
     * Acknowledges every purchase not acknowledged yet.
     */
    suspend fun handlePurchases() {
        // Purchases are acknowledged one by one in list order. Connect and query errors from
        // getPurchases throw before any acknowledgement.
        getPurchases().filter { !it.isAcknowledged }.forEach {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            )
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A user cancelling arrives here as a non-OK code and so is reported as a failure.
        if (result.responseCode == BillingResponseCode.OK) {
            // Only the first purchase of the list is passed on. It is null when the list is null
            // or empty.
            listener?.onPurchaseSuccess(purchases?.firstOrNull())
        } else {
            listener?.onPurchaseFailure(result.toBillingError())
        }
    }

    // Completes on the setup result or on a disconnect, so a missing store never leaves it waiting.
    private suspend fun connect() {
        // A ready client skips setup, so calls after the first connect cost no round trip.
        if (billingClient.isReady) return
        val result = suspendCancellableCoroutine<BillingResult> { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // The isActive check keeps a second callback, such as a later disconnect, from
                    // resuming an already finished continuation, which would throw.
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) {
                        continuation.resume(
                            BillingResult.newBuilder()
                                .setResponseCode(BillingResponseCode.SERVICE_DISCONNECTED)
                                .build()
                        )
                    }
                }
            })
        }
        // Any setup code other than OK throws a BillingError, including the SERVICE_DISCONNECTED
        // result built above.
        if (result.responseCode != BillingResponseCode.OK) throw result.toBillingError()
    }
}
