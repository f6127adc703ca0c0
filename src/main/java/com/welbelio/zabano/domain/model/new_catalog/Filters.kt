/*
 * Groups the accent list and the content type list; neither list is nullable.
 */
package com.welbelio.zabano.domain.model.new_catalog

data class Filters(
    val accent: List<Accent>,
    val content_types: List<ContentType>
)
