/*
 * Catalog result that pairs one Filters value with a list of rows.
 */
package com.welbelio.zabano.domain.model.new_catalog

data class NewCatalog(
    val filters: Filters,
    val rows: List<Row>
)
