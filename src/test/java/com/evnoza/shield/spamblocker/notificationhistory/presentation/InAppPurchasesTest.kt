/*
 * Robolectric tests of the in-app purchase screen, each launched straight onto it with AppRunner's
 * in-app action. The first test keeps the app's own billing setup, where no store answers, and
 * checks that no plan is offered while the web-subscription link still works. The second swaps the
 * Koin binding of BillingClientWrapper for a fake BillingClient that lists two plans and confirms
 * any purchase at once. The third shows the test-mode button through remote config defaults, then
 * drives the demo expiry use cases by moving the stored expiry date. Each test reads the stored
 * use mode back through Koin to check where its path leaves the user.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.app.Activity
import android.view.View
import com.android.billingclient.api.*
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.data.billing.BillingClientWrapper
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.domain.base.NoParams
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.ExpireDemoModeOrSubscriptionIfNeededUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.common.IsDemoModeExpiredUseCase
import com.evnoza.shield.spamblocker.notificationhistory.domain.entity.getOrThrow
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard.DashboardFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.inapp.InAppPurchasesFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.websubscription.WebSubscriptionFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class InAppPurchasesTest {

    /**
     * Resolved from Koin on every access rather than once, so each read goes to whatever
     * GlobalContext holds at that moment.
     */
    private val settings: SettingsRepository get() = GlobalContext.get().get()

    /**
     * Blocks until the flow gives its first value, which is the use mode stored right now.
     */
    private fun useMode() = runBlocking { settings.getUseModeType().first() }

    /**
     * Taps the view found by id anywhere in the activity, then lets the app run 1500 ms so the
     * tap's navigation and coroutines can finish before the next assertion.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppRunner.run(1500)
    }

    @Test
    fun `with the store absent the paywall offers no plans, stays unpaid and links to the web subscription`() {
        val activity = AppRunner.launch(AppRunner.ACTION_IN_APP).get()
        assertTrue(JobsKit.screen(activity) is InAppPurchasesFragment)
        // With no product details loaded, neither plan card nor either start button may be shown.
        for (id in listOf(R.id.vg_subscription_month, R.id.vg_subscription_year, R.id.btn_sub_multi_start, R.id.btn_sub_one_start)) {
            assertFalse(activity.findViewById<View>(id).isShown)
        }
        // performClick still calls the click listener of a hidden view. Staying on the paywall
        // with the mode still None shows that tapping start without plans buys nothing.
        activity.click(R.id.btn_sub_multi_start)
        assertTrue(JobsKit.screen(activity) is InAppPurchasesFragment)
        assertEquals(UseModeType.None, useMode())

        activity.click(R.id.tv_subscription)
        assertTrue(JobsKit.screen(activity) is WebSubscriptionFragment)
    }

    @Test
    fun `a purchase that the store confirms shows the plans' prices, then subscribes and opens the dashboard`() {
        // Loaded before launch so the paywall's wrapper is built with the fake. The lambda gets
        // the purchases listener that the wrapper passes in and hands it to the fake, which is how
        // a purchase gets back to the app.
        loadKoinModules(module { single { BillingClientWrapper(androidContext()) { StoreWithPlans(it) } } })
        val activity = AppRunner.launch(AppRunner.ACTION_IN_APP).get()
        val texts = AppRunner.visibleTexts(activity.window.decorView)
        // The fake's prices are micros divided by one million: 1_990_000 gives "$1.99" and
        // 11_990_000 gives "$11.99". The trailing "/" expects a period after each price. The list
        // of visible texts is the failure message.
        assertTrue(texts.toString(), texts.any { it.startsWith("$1.99/") } && texts.any { it.startsWith("$11.99/") })
        // The trial text matches the fake's free P7D first phase. Twelve months at 1.99 cost
        // 23.88, so the yearly 11.99 is about half of that.
        assertTrue(texts.toString(), "Start 7-day free trial" in texts && "Save 50%" in texts)

        // The start button leads to launchBillingFlow, which reports the confirmed purchase to the
        // listener before it returns, so the dashboard can be checked right after the click's run.
        activity.click(R.id.btn_sub_multi_start)
        assertTrue(JobsKit.screen(activity) is DashboardFragment)
        assertEquals(UseModeType.Subscription, useMode())
    }

    @Test
    fun `test mode starts a demo, which the expiry check ends after its time`() {
        val config = AppRunner.remoteConfig()
        val defaults = DefaultsXmlParser.getDefaultsFromXml(AppRunner.app, R.xml.remote_config_defaults)
        // The keys added on top of the XML defaults switch on the test-mode button and set its
        // delay to 500. The defaults are set before launch so the screen reads them.
        setDefaults(config, defaults + mapOf("exit_onboarding" to "true", "delay_exit_onboarding" to "500"))
        // finally puts back the plain XML defaults, so the changed keys don't reach later tests
        // even if an assertion here fails.
        try {
            val activity = AppRunner.launch(AppRunner.ACTION_IN_APP).get()
            // The button shows after the configured delay, which runs on the real clock.
            val testMode = activity.findViewById<View>(R.id.btn_test_mode)
            // Waits up to 50 × 100 ms = 5 s, and stops waiting as soon as the button shows.
            repeat(50) { if (!testMode.isShown) AppRunner.run(100) }
            assertTrue(testMode.isShown)
            activity.click(R.id.btn_test_mode)
            assertTrue(JobsKit.screen(activity) is DashboardFragment)
            assertEquals(UseModeType.Demo, useMode())
            // Milliseconds from now until the stored demo expiry.
            val left = runBlocking { settings.getDemoModeExpiredIn() }.time - System.currentTimeMillis()
            // A demo lasts an hour. The window reaches down to 59 minutes to allow for the time
            // spent since the expiry was stored.
            assertTrue(left in TimeUnit.MINUTES.toMillis(59)..TimeUnit.MINUTES.toMillis(60))

            val koin = GlobalContext.get()
            val expire = koin.get<ExpireDemoModeOrSubscriptionIfNeededUseCase>()
            val isExpired = koin.get<IsDemoModeExpiredUseCase>()
            runBlocking {
                // Protection is turned on first, so the test can see expiry turn it off.
                settings.setProtect(true)
                // With the hour still ahead, the expiry use case reports that it ended nothing and
                // the demo counts as running.
                assertFalse(expire(NoParams).getOrThrow())
                assertFalse(isExpired(NoParams).getOrThrow())
                // The demo's hour has passed.
                settings.setDemoModeExpiredIn(Date(System.currentTimeMillis() - 1000))
                // Once the date is a second in the past, both use cases report expiry.
                assertTrue(expire(NoParams).getOrThrow())
                assertTrue(isExpired(NoParams).getOrThrow())
                // Ending the demo also turned protection off.
                assertFalse(settings.isProtected().first())
            }
        } finally {
            setDefaults(config, defaults)
        }
    }

    /**
     * setDefaultsAsync returns a Task. The loop lets the app run up to 5 s in 100 ms steps until
     * the task completes, and it returns without an error if the task never does.
     */
    private fun setDefaults(config: FirebaseRemoteConfig, values: Map<String, String>) {
        val task = config.setDefaultsAsync(values)
        repeat(50) { if (!task.isComplete) AppRunner.run(100) }
    }

    /** A Play store that sells a monthly and a yearly plan and confirms every purchase. */
    private class StoreWithPlans(private val updates: PurchasesUpdatedListener) : BillingClient() {
        /**
         * One OK result, shared by every answer the fake gives.
         */
        private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

        /**
         * Builds ProductDetails through its non-public String constructor, from Play JSON. Each
         * plan has one offer with two pricing phases: a free P7D phase (recurrenceMode 2, finite)
         * and the paid phase in USD (recurrenceMode 1, infinite) with the given billing period.
         */
        private fun plan(id: String, micros: Long, period: String) = ProductDetails::class.java
            .getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance(
                """{"productId":"$id","type":"subs","title":"$id","name":"$id","subscriptionOfferDetails":[{"offerIdToken":"t",
                "pricingPhases":[{"priceAmountMicros":0,"formattedPrice":"Free","billingPeriod":"P7D","recurrenceMode":2},
                {"priceAmountMicros":$micros,"formattedPrice":"$${micros / 1e6}","billingPeriod":"$period","priceCurrencyCode":"USD","recurrenceMode":1}]}]}"""
            )

        /**
         * Reports a live connection.
         */
        override fun isReady() = true

        /**
         * Answers at once, on the caller's thread, with both plans, whatever products the params
         * ask for.
         */
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            listener.onProductDetailsResponse(ok, listOf(plan("premium_month", 1_990_000, "P1M"), plan("premium_year", 11_990_000, "P1Y")))

        /**
         * Whatever plan the flow was started for, the listener gets one premium_year purchase in
         * state 1 (purchased) with an empty signature, and it gets it before this method returns.
         */
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
            updates.onPurchasesUpdated(ok, mutableListOf(Purchase("""{"productId":"premium_year","purchaseToken":"p","purchaseState":1}""", "")))
            return ok
        }

        override fun getConnectionState() = TODO()
        override fun isFeatureSupported(feature: String) = TODO()
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = TODO()
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = TODO()
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = TODO()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = TODO()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = TODO()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = TODO()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = TODO()
        override fun endConnection() = TODO()
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = TODO()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = TODO()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = TODO()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchaseHistoryAsync(t: String, l: PurchaseHistoryResponseListener) = TODO()
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) = TODO()
        override fun queryPurchasesAsync(t: String, l: PurchasesResponseListener) = TODO()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = TODO()
        override fun startConnection(l: BillingClientStateListener) = TODO()
    }
}
