/*
 * Holds an episode's id and name, either of which may be null.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class episodeInline(
    val id: Int?,
    val name: String?
)
