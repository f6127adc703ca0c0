/*
 * Wraps current_version as a non-null plain string, which this code never parses or compares.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class VersionRequest(
    val current_version: String,
)
