/*
 * Robolectric tests of shared helpers: the safe-click and debug-menu tap listeners, a decode
 * extension on strings, price and trial properties read from billing product details, and the
 * remote config audience split. Time is advanced by idling the main looper, so the click windows
 * are measured in looper time.
 */
package com.evnoza.shield.spamblocker.notificationhistory.common

import android.net.Uri
import android.os.Looper
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.common.tracker.Tracker
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class HelpersTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Moves the paused main looper's clock forward and runs whatever fell due.
     */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each tap is followed by a pass, so n taps span n times the given interval.
     */
    private fun View.tap(times: Int, every: Long = 100) = repeat(times) { performClick(); pass(every) }

    @Test
    fun `a second click inside the safe-click window is dropped`() {
        var clicks = 0
        val view = View(app).apply { setOnSafeClickListener { clicks++ } }
        // The second click comes 500 ms after the first and is dropped. The third comes 1000 ms
        // after the first and counts.
        view.tap(2, every = 500)
        assertEquals(1, clicks)
        view.tap(1)
        assertEquals(2, clicks)
    }

    @Test
    fun `debug access opens on the fifth quick tap only`() {
        var opened = 0
        val view = View(app).apply { setOnDebugMenuAccessClickListener { opened++ } }
        view.tap(4)
        // Four taps, a 600 ms pause, then four more taps do not open the menu, so the pause resets
        // the count. The ninth tap is the fifth of the second quick series and opens it.
        pass(600)
        view.tap(4)
        assertEquals(0, opened)
        view.tap(1)
        assertEquals(1, opened)
    }

    @Test
    fun `decode reads the Base64 e-mail of the install referrer`() {
        // The referrer value arrives percent-escaped, so Uri.decode runs before the helper's own
        // decode.
        assertEquals("user+tag@example.com", Uri.decode("dXNlcit0YWdAZXhhbXBsZS5jb20%3D").decode())
    }

    private fun product(vararg phases: String): ProductDetails {
        val json = """{"productId":"premium_month","type":"subs","title":"Premium","name":"Premium","description":"",
            "skuDetailsToken":"t","subscriptionOfferDetails":[{"basePlanId":"month","offerIdToken":"o","offerTags":[],
            "pricingPhases":[${phases.joinToString()}]}]}"""
        // The String constructor is reached through reflection with access forced. The phases are
        // joined into the pricingPhases array of a single offer.
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
    }

    /**
     * billingCycleCount and recurrenceMode are fixed. Only the micros, the price text and the ISO
     * 8601 period vary per phase.
     */
    private fun phase(micros: Long, price: String, period: String) = """{"priceAmountMicros":$micros,"formattedPrice":"$price",
        "priceCurrencyCode":"EUR","billingPeriod":"$period","billingCycleCount":1,"recurrenceMode":1}"""

    @Test
    fun `price and trial come from the recurring and the free phases of the offer`() {
        val withTrial = product(phase(0, "Free", "P1W"), phase(4_990_000, "€4.99", "P1M"))
        assertEquals("€4.99", withTrial.price)
        assertEquals(4_990_000L, withTrial.priceAmountMicros)
        assertEquals("EUR", withTrial.priceCurrencyCode)
        // P1W gives 7 trial days and P1M gives 30. With no zero-priced phase the trial is 0, and
        // the price comes from the only phase.
        assertEquals(7, withTrial.freeTrialDays)
        assertEquals(30, product(phase(0, "Free", "P1M"), phase(1, "x", "P1Y")).freeTrialDays)
        val plain = product(phase(29_990_000, "€29.99", "P1Y"))
        assertEquals("€29.99", plain.price)
        assertEquals(0, plain.freeTrialDays)
    }

    @Test
    fun `the audience split overrides the remote config defaults for its keys only`() {
        val koin = GlobalContext.get()
        // The app's own defaults are set in the background first; ours replace them after.
        val remoteConfig = AppRunner.remoteConfig()
        val defaults: Map<String, Any> = DefaultsXmlParser.getDefaultsFromXml(app, R.xml.remote_config_defaults)
        // The audience key holds a JSON object whose entries are expected to replace the defaults
        // only for an audience of that name.
        val ready = remoteConfig.setDefaultsAsync(defaults + ("audience_b" to """{"month_id":"split_month","one_sub_mode":true,"rate_push_type_request":0}"""))
        // Delegates every Tracker call to the real one except getAudience.
        val tracker = object : Tracker by koin.get<Tracker>() {
            override fun getAudience() = "audience_b"
        }
        val plain = ConfigManager(koin.get(), remoteConfig, koin.get())
        val split = ConfigManager(tracker, remoteConfig, koin.get())
        // Remote config ends its (failing) fetch on the main looper, so the looper runs meanwhile.
        val fetched = GlobalScope.async(Dispatchers.IO) { ready.await(); plain.fetch(); split.fetch() }
        // Up to 50 rounds of 100 ms keep the main looper running until both fetches end.
        repeat(50) { if (!fetched.isCompleted) AppRunner.run(100) }
        assertTrue(fetched.isCompleted)
        assertEquals("premium_month", getMonthSubId(plain))
        assertFalse(plain.getBoolean(Constants.RemoteConfig.Key.ONE_SUB_MODE))
        assertEquals(listOf("split_month", "premium_year"), getSubIds(split))
        assertTrue(split.getBoolean(Constants.RemoteConfig.Key.ONE_SUB_MODE))
        // TEST_TIME is not in the split JSON, so 60 comes from the defaults XML.
        // rate_push_type_request reads as 0 both as a Long and as a Double.
        assertEquals(60L, split.getLong(Constants.RemoteConfig.Key.TEST_TIME))
        assertEquals(0L, split.getLong("rate_push_type_request"))
        assertEquals(0.0, split.getDouble("rate_push_type_request"), 0.0)
    }
}
