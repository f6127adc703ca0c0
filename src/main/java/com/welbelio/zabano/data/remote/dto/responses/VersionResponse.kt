/*
 * Carries an update-check result; only download_url may be null.
 */
package com.welbelio.zabano.data.remote.dto.responses

data  class VersionResponse(
    val should_update: Boolean,
    val is_force: Boolean,
    val download_url: String?,
    val message: String
)
