/*
 * Holds five nullable content slots, all typed as Movie, so a missing category stays null.
 */
package com.welbelio.zabano.domain.model

data class HomeContent(
    val Book: Movie?,
    val Movie: Movie?,
    val Music: Movie?,
    val Animation: Movie?,
    val Serial: Movie?,
)
