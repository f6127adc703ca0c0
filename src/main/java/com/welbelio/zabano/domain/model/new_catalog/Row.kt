/*
 * Titled catalog row with an integer type and three separate item lists.
 */
package com.welbelio.zabano.domain.model.new_catalog

data class Row(
    val content: List<Content>,
    val free_content: List<FreeContent>,
    val movies: List<Movy>,
    val title: String,
    val type: Int
)
