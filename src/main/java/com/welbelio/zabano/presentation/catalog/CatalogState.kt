package com.welbelio.zabano.presentation.catalog

import com.welbelio.zabano.data.remote.dto.responses.Statistics
import com.welbelio.zabano.domain.model.Banner
import com.welbelio.zabano.domain.model.Catalog

/**
 * State of the catalog screens. Content types "1", "2", "3", "4" and "6" each own a list, a banner
 * and a UI state (see [CatalogViewModel.getCatalogMovie]); the free catalog has its own list and
 * state. bookmarks maps a movie id to its bookmark flag after a toggle in this session.
 */
data class CatalogState(
    val uiState1: CatalogUIState = CatalogUIState.Initial,
    val uiState2: CatalogUIState = CatalogUIState.Initial,
    val uiState3: CatalogUIState = CatalogUIState.Initial,
    val uiState4: CatalogUIState = CatalogUIState.Initial,
    val uiState6: CatalogUIState = CatalogUIState.Initial,
    val freeUiState: CatalogUIState = CatalogUIState.Initial,
    val list1: List<Catalog> = emptyList(),
    val list2: List<Catalog> = emptyList(),
    val list3: List<Catalog> = emptyList(),
    val list4: List<Catalog> = emptyList(),
    val list6: List<Catalog> = emptyList(),
    val freeList: List<Catalog> = emptyList(),
    val banner1: Banner? = null,
    val banner2: Banner? = null,
    val banner3: Banner? = null,
    val banner4: Banner? = null,
    val banner6: Banner? = null,
    val statistics: Statistics? = null,
    val bookmarks: Map<Int, Boolean> = emptyMap(),
)
