/*
 * Same id-and-label shape as Accent, kept as a separate type.
 */
package com.welbelio.zabano.domain.model.new_catalog

data class ContentType(
    val id: Int,
    val label: String
)
