/*
 * Catalog item where only id and slug are guaranteed; every other property is nullable.
 */
package com.welbelio.zabano.domain.model.new_catalog

data class Content(
    val accent: Int?,
    val content_owner: String?,
    val content_type: String?,
    val difficulty: Int?,
    val duration: Int?,
    val id: Int,
    val image: String?,
    val slug: String,
    val title: String?
)
