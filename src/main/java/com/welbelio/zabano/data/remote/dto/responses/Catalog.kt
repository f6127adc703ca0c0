/*
 * Groups a list of Movie values under one title string.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.Movie

data class Catalog(val title: String, val movies: List<Movie>)
