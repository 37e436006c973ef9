/*
 * Drives the web subscription check against a local HTTP server. A stored e-mail whose check finds
 * nothing leads to WebSubscriptionFragment and resets the use mode to None. An e-mail carried in
 * the install referrer property is checked, and an active answer switches the mode to
 * Subscription. Settings are seeded and asserted through the SettingsRepository held by Koin, so
 * each test writes state before AppRunner.launch and reads it back afterwards with runBlocking.
 */
package com.evnoza.shield.spamblocker.notificationhistory.presentation

import android.util.Base64
import android.widget.EditText
import android.widget.TextView
import com.evnoza.shield.spamblocker.notificationhistory.AppRunner
import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.evnoza.shield.spamblocker.notificationhistory.R
import com.evnoza.shield.spamblocker.notificationhistory.data.entity.UseModeType
import com.evnoza.shield.spamblocker.notificationhistory.data.source.settings.SettingsRepository
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.dashboard.DashboardFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.onboarding.OnboardingFragment
import com.evnoza.shield.spamblocker.notificationhistory.presentation.screen.websubscription.WebSubscriptionFragment
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import websub.WebSubscriptionCheckServer
import java.net.InetSocketAddress
import java.net.URLDecoder

@RunWith(AppTestRunner::class)
class WebSubscriptionTest {

    /**
     * This is a getter, so each access fetches the repository from the Koin context current at
     * that moment rather than from one captured when the test object was built.
     */
    private val settings: SettingsRepository get() = GlobalContext.get().get()

    /**
     * first() takes only the first value of the use-mode flow, which is the stored mode at call
     * time.
     */
    private fun useMode() = runBlocking { settings.getUseModeType().first() }

    @Test
    fun `a stored e-mail that has lapsed leads to the web subscription, where Verify finds no subscription`() {
        // Started before launch so it is already listening when the app checks the stored e-mail.
        WebSubscriptionCheckServer.start()
        runBlocking {
            settings.setPrivacyAccepted(true)
            settings.setUseModeType(UseModeType.Subscription)
            settings.setWebSubscriptionEmail("lapsed@example.com")
        }
        val activity = AppRunner.launch().get()
        AppRunner.run(8000)
        assertTrue(JobsKit.screen(activity) is WebSubscriptionFragment)
        // Landing here must also reset the stored mode from Subscription to None. The e-mail
        // itself is kept, as the last assertion checks.
        assertEquals(UseModeType.None, useMode())

        val email = activity.findViewById<EditText>(R.id.et_email)
        val verify = activity.findViewById<TextView>(R.id.btn_verify)
        assertEquals("lapsed@example.com", email.text.toString())
        // An address without a top-level domain must leave Verify disabled. The 300 run lets the
        // text change reach the button state before it is read.
        email.setText("nobody@example")
        AppRunner.run(300)
        assertFalse(verify.isEnabled)

        email.setText("nobody@example.com")
        AppRunner.run(300)
        verify.performClick()
        AppRunner.run(3000)
        // A Verify that finds no subscription only shows the error text. The next two checks prove
        // the mode stays None and the stored e-mail is not replaced by the address typed.
        assertEquals(activity.getString(R.string.we_cant_find_subscription), activity.findViewById<TextView>(R.id.tv_error).text.toString())
        assertEquals(UseModeType.None, useMode())
        assertEquals("lapsed@example.com", runBlocking { settings.getWebSubscriptionEmail() })
    }

    @Test
    fun `the install referrer's e-mail is verified by itself and an active answer subscribes`() {
        // The stand-in is let go of the port, on which this test answers active.
        WebSubscriptionCheckServer::class.java.getDeclaredField("server").apply { isAccessible = true }.run {
            (get(null) as HttpServer?)?.stop(0)
            set(null, null)
        }
        val queries = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 8765), 0)
        // Records every decoded query string and answers any path with one fixed JSON body marking
        // the subscription active and not a trial.
        server.createContext("/") { exchange ->
            queries += URLDecoder.decode(exchange.requestURI.rawQuery, "UTF-8")
            val body = """{"status":"active","date_next_charge":"2030-01-31","trial":false}""".toByteArray()
            // The length given is the body's byte count, so the response is sent with a fixed
            // length and the stream is closed once it is written.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val email = "paid@example.com"
        // The referrer goes in as a system property, with the e-mail Base64-encoded without line
        // wraps after the websub=true flag.
        System.setProperty("fenlavik.install_referrer", "websub=true&email=" + Base64.encodeToString(email.toByteArray(), Base64.NO_WRAP))
        // The finally block clears the property and stops the server even when an assertion fails,
        // so later tests do not inherit either.
        try {
            runBlocking { settings.setPrivacyAccepted(true) }
            val activity = AppRunner.launch().get()
            AppRunner.run(8000)
            assertTrue(JobsKit.screen(activity) is OnboardingFragment)
            activity.findViewById<TextView>(R.id.btn_enable).performClick()
            AppRunner.run(4000)

            // single() requires exactly one request over the whole flow, so the referrer e-mail is
            // checked once. The collected queries are printed as the message if it fails.
            assertTrue(queries.toString(), queries.single().contains("email=$email"))
            assertTrue(JobsKit.screen(activity) is DashboardFragment)
            // An active answer must both switch the mode to Subscription and store the referrer's
            // e-mail.
            assertEquals(UseModeType.Subscription, useMode())
            assertEquals(email, runBlocking { settings.getWebSubscriptionEmail() })
        } finally {
            System.clearProperty("fenlavik.install_referrer")
            server.stop(0)
        }
    }
}
