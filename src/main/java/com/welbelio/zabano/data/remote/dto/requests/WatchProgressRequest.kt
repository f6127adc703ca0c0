/*
 * Holds an episode id, an increment time and a Long position.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class WatchProgressRequest(
    val episode_id: Int,
    val increment_time: Int,
    val new_position: Long
)
