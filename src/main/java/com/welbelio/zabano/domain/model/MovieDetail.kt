/*
 * Plain value holder for a movie's id, title, image, description and difficulty.
 */
package com.welbelio.zabano.domain.model

data class MovieDetail(
    val description: String,
    val difficulty: Int,
    val id: Int,
    val image: String,
    val title: String
)
