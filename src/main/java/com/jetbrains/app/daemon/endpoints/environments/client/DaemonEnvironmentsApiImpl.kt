/*
 * Implements the environments API over a Ktor HttpClient. Each method sends a GET to a fixed
 * encoded path, checks the response with throwOnError, and decodes the body as a JSON list using
 * the element's serializer. handleExceptions wraps the whole request-and-decode sequence.
 */
package com.jetbrains.app.daemon.endpoints.environments.client

import com.jetbrains.app.daemon.endpoints.environments.shared.model.Environment
import com.jetbrains.app.daemon.endpoints.environments.shared.model.Provider
import com.jetbrains.app.daemon.endpoints.runtime.client.handleExceptions
import com.jetbrains.app.daemon.endpoints.runtime.client.jsonBody
import com.jetbrains.app.daemon.endpoints.runtime.client.throwOnError
import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import kotlinx.serialization.builtins.ListSerializer

class DaemonEnvironmentsApiImpl(private val httpClient: HttpClient) : DaemonEnvironmentsApi {
    override suspend fun listEnvironments(): List<Environment> = handleExceptions {
        httpClient.request {
            method = HttpMethod.Get
            url { encodedPath = "/environments" }
        }.run {
            // throwOnError runs before jsonBody, so the body is decoded only if this check returns
            // normally.
            throwOnError()
            jsonBody(ListSerializer(Environment.serializer()))
        }
    }

    override suspend fun listProviders(): List<Provider> = handleExceptions {
        httpClient.request {
            method = HttpMethod.Get
            // Same flow as listEnvironments; only the path and the element serializer differ.
            url { encodedPath = "/environments/providers" }
        }.run {
            throwOnError()
            jsonBody(ListSerializer(Provider.serializer()))
        }
    }
}
