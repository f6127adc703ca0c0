/*
 * Movie details for a pattern, with an optional id and its episode.
 */
package com.welbelio.zabano.domain.model

data class PatternMovie(
    val id: Int?,
    val description: String,
    val title: String,
    val episode: Episode
)
