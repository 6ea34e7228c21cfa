package com.jetbrains.app.daemon.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.defaultRequest

/** The connection to the daemon at [baseUrl]. */
class DaemonClient(baseUrl: String) {
    val apiHttpClient = HttpClient(CIO) { defaultRequest { url(baseUrl) } }
}
