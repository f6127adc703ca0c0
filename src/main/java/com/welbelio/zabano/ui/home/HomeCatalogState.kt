/*
 * Immutable snapshot of the home screen: status, loaded rows and filters, and the user's content
 * type and difficulty picks. It is replaced whole through copy.
 */
package com.welbelio.zabano.ui.home

import com.welbelio.zabano.domain.model.new_catalog.ContentType
import com.welbelio.zabano.domain.model.new_catalog.Filters
import com.welbelio.zabano.domain.model.new_catalog.Row

data class HomeCatalogState(
    val uiState: HomeUiState2 = HomeUiState2.INITIAL,
    val catalog: List<Row> = emptyList(),
    val filters: Filters? = null,
    val selectedContentType: ContentType? = null,
    val selectedDifficulty: Int? = null
)
