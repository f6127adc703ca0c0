/*
 * Wraps a single non-null Int pattern_id, with no default, so callers must always supply it.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class UserPatternProgressRequest (
    val pattern_id: Int,
)
