/*
 * One movie item in a catalog row; only duration is nullable.
 */
package com.welbelio.zabano.domain.model.new_catalog

data class Movy(
    val accent: Int,
    val content_owner: String,
    val content_type: String,
    val difficulty: Int,
    val duration: Int?,
    val id: Int,
    val image: String,
    val slug: String,
    val title: String
)
