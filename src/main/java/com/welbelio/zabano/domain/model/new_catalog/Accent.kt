/*
 * Pairs a non-null integer id with a non-null text label.
 */
package com.welbelio.zabano.domain.model.new_catalog

data class Accent(
    val id: Int,
    val label: String
)
