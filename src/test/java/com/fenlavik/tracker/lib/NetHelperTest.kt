/*
 * This test runs a throwaway HttpServer on a free loopback port and checks NetHelper against it.
 * It checks that getResponse returns the echoed body of a POST and that getNetResponse reports
 * both the status code and the body. A 404 answer has its code kept and its output set to null,
 * even though the server sent "gone". The server is stopped in finally whether or not the
 * assertions pass.
 */
package com.fenlavik.tracker.lib

import com.evnoza.shield.spamblocker.notificationhistory.AppTestRunner
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import java.net.InetSocketAddress

@RunWith(AppTestRunner::class)
class NetHelperTest {

    @Test
    fun `a body is posted and an error status comes back with its code`() {
        // Echoes a POST's body on /echo; any other path is not found.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The "/" context catches every path, so the handler itself decides between /echo and
            // not found.
            createContext("/") { exchange ->
                val found = exchange.requestURI.path == "/echo"
                val reply = if (found) "${exchange.requestMethod} ${exchange.requestBody.readBytes().decodeToString()}" else "gone"
                // The reply's character count serves as its byte length; that holds because every
                // reply here is ASCII.
                exchange.sendResponseHeaders(if (found) 200 else 404, reply.length.toLong())
                exchange.responseBody.use { it.write(reply.toByteArray()) }
            }
            start()
        }
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            assertEquals("POST {\"a\":1}", NetHelper.getResponse("$base/echo", "{\"a\":1}", "application/json"))
            // The null third argument leaves the content type unset. The body still arrives, since
            // the echo is "POST x".
            val posted = NetHelper.getNetResponse("$base/echo", "x", null)
            assertEquals(200, posted.code)
            assertEquals("POST x", posted.output)
            // No body is sent, and the 404 reply must give a null output with its code intact.
            val missing = NetHelper.getNetResponse("$base/missing", null, null)
            assertEquals(404, missing.code)
            assertNull(missing.output)
        } finally {
            // A delay of 0 closes the server at once, without waiting for exchanges still open.
            server.stop(0)
        }
    }
}
