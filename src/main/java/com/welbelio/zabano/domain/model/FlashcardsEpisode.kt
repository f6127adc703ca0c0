/*
 * Holds an episode's id with its name and movie title, both nullable.
 */
package com.welbelio.zabano.domain.model

data class FlashcardsEpisode(
    val id: Int,
    val name: String?,
    val movie_title: String?,
)
