/*
 * Immutable value holding a movie's id, title, description, image and integer difficulty.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class MovieDetail(
    val description: String,
    val difficulty: Int,
    val id: Int,
    val image: String,
    val title: String
)
