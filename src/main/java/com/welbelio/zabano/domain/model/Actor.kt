/*
 * Immutable pair of name and image strings, compared by value.
 */
package com.welbelio.zabano.domain.model

data class Actor(
    val name: String,
    val image: String
)
