package com.jetbrains.app.daemon.endpoints.environments.shared.model

import kotlinx.serialization.Serializable

/** A provider of environments. */
@Serializable
data class Provider(val id: String, val name: String)
