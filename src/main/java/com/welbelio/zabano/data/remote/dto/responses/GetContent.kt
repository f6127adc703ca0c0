/*
 * Carries movies with a count and nullable next, previous strings.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.Movie

data class GetContent(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<Movie>
)
