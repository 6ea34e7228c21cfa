package com.jetbrains.app.daemon.endpoints.environments.shared.model

import kotlinx.serialization.Serializable

/** An environment of the daemon. */
@Serializable
data class Environment(val id: String, val name: String)
