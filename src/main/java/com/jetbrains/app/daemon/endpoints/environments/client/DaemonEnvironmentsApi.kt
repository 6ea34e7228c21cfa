package com.jetbrains.app.daemon.endpoints.environments.client

import com.jetbrains.app.daemon.endpoints.environments.shared.model.Environment
import com.jetbrains.app.daemon.endpoints.environments.shared.model.Provider

/**
 * Read-only access to the daemon's environment endpoints; each call suspends and returns a whole
 * list.
 */
interface DaemonEnvironmentsApi {
    /**
     * Fetches the environments from the daemon.
     */
    suspend fun listEnvironments(): List<Environment>

    /**
     * Fetches the environment providers from the daemon.
     */
    suspend fun listProviders(): List<Provider>
}
