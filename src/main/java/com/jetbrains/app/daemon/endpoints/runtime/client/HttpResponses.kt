package com.jetbrains.app.daemon.endpoints.runtime.client

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.io.IOException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

private val json = Json { ignoreUnknownKeys = true }

/** Throws an [IOException] on an error status. */
suspend fun HttpResponse.throwOnError() {
    if (!status.isSuccess()) throw IOException("$status: ${bodyAsText()}")
}

/** Decodes the JSON body, ignoring unknown keys. */
suspend fun <T> HttpResponse.jsonBody(deserializer: DeserializationStrategy<T>): T =
    json.decodeFromString(deserializer, bodyAsText())

/** Runs a call, turning a decoding failure into an [IOException]. */
inline fun <T> handleExceptions(block: () -> T): T = try {
    block()
} catch (e: SerializationException) {
    throw IOException(e)
}
