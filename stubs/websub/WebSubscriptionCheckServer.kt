// Stand-in for the web-subscription check server (the remote config keys websub_checking_endpoint
// and websub_checking_endpoint_dev point at it): an HTTP server on 127.0.0.1, port from the system
// property websub.port (default 8765), that answers every check (GET with the query email,
// install_guid, app_guid) with {}, a body without status: no subscription, unpaid.
package websub

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

object WebSubscriptionCheckServer {

    private var server: HttpServer? = null

    /**
     * Starts the server once; later calls return the running one.
     */
    @Synchronized
    fun start(): HttpServer {
        server?.let { return it }
        val port = System.getProperty("websub.port", "8765").toInt()
        val created = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        created.createContext("/") { exchange ->
            val body = "{}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        created.start()
        server = created
        return created
    }
}
