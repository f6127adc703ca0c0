/*
 * Groups a title with a list of Movie values as one value.
 */
package com.welbelio.zabano.domain.model

data class Catalog(
    val title: String,
    val movies: List<Movie>

)
