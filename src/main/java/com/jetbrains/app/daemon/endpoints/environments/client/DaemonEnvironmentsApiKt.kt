/*
 * Exposes the environments API on DaemonClient, backed by its apiHttpClient; JvmName sets the Java
 * facade class name.
 */
@file:JvmName("DaemonEnvironmentsApiKt")

package com.jetbrains.app.daemon.endpoints.environments.client

import com.jetbrains.app.daemon.client.DaemonClient

fun DaemonClient.daemonEnvironmentsApi(): DaemonEnvironmentsApi = DaemonEnvironmentsApiImpl(
    httpClient = this.apiHttpClient,
)
