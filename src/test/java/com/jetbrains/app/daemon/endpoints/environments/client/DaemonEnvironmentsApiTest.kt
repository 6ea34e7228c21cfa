/*
 * Each test starts a local JDK HttpServer that answers one path with a fixed status and body,
 * points a DaemonClient at it, and runs one DaemonEnvironmentsApi call against it. The tests check
 * that environment and provider lists decode, and that both error statuses and malformed bodies
 * surface as IOException.
 */
package com.jetbrains.app.daemon.endpoints.environments.client

import com.jetbrains.app.daemon.client.DaemonClient
import com.jetbrains.app.daemon.endpoints.environments.shared.model.Environment
import com.jetbrains.app.daemon.endpoints.environments.shared.model.Provider
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.coroutines.runBlocking

class DaemonEnvironmentsApiTest {
    /**
     * Port 0 lets the OS pick a free port, and the finally block stops the server even when the
     * call throws.
     */
    private fun <T> serve(path: String, status: Int, body: String, call: suspend DaemonEnvironmentsApi.() -> T): T {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A response length of 0 tells HttpServer to send the body chunked, so any body length
        // works.
        server.createContext(path) { it.sendResponseHeaders(status, 0); it.responseBody.use { o -> o.write(body.toByteArray()) } }
        server.start()
        val api = DaemonClient("http://127.0.0.1:${server.address.port}").daemonEnvironmentsApi()
        return try { runBlocking { api.call() } } finally { server.stop(0) }
    }

    /**
     * The extra key "x" must be ignored for this decoding to succeed.
     */
    @Test
    fun listEnvironments() = assertEquals(
        listOf(Environment("a", "A"), Environment("b", "B")),
        serve("/environments", 200, """[{"id":"a","name":"A","x":1},{"id":"b","name":"B"}]""") { listEnvironments() },
    )

    @Test
    fun listProviders() = assertEquals(
        listOf(Provider("p", "P")),
        serve("/environments/providers", 200, """[{"id":"p","name":"P"}]""") { listProviders() },
    )

    @Test
    fun failuresEndInIOException() {
        assertFailsWith<IOException> { serve("/environments", 500, "[]") { listEnvironments() } }
        // An object where a list is expected fails decoding, which must still end as IOException.
        assertFailsWith<IOException> { serve("/environments", 200, "{}") { listEnvironments() } }
    }
}
