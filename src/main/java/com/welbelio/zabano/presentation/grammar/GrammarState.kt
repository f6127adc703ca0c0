/*
 * Bundles the grammar screen's state: separate load statuses for the catalog and for video, the
 * chosen subcategory and item, a paged item flow, and bookmark flags keyed by id.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.paging.PagingData
import com.welbelio.zabano.domain.model.Catalog
import com.welbelio.zabano.domain.model.GrammarItem
import com.welbelio.zabano.domain.model.SubcategoryGrammar
import kotlinx.coroutines.flow.Flow

/**
 * Catalog is nullable but starts empty, so null and empty are distinct cases.
 */
data class GrammarState (
    var uiState: GrammarUiState = GrammarUiState.Initial,
    var catalog: List<Catalog>? = emptyList(),

    var uiStateVideo: GrammarUiState = GrammarUiState.Initial,
    var selectedGrammarSubcategory: SubcategoryGrammar? = null,
    var GrammarFlow: Flow<PagingData<GrammarItem>>? = null,
    var selectedGrammarItem : GrammarItem? = null,

    var bookmarks: Map<Int, Boolean> = mapOf(),
)
