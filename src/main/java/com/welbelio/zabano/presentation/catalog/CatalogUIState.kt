package com.welbelio.zabano.presentation.catalog

/**
 * Load state of one catalog slot: Initial before its first fetch, then Loading, Ready or Failed.
 */
sealed class CatalogUIState {
    /**
     * Initial is the only state that makes a screen start its fetch.
     */
    object Initial : CatalogUIState()
    object Loading : CatalogUIState()
    object Ready : CatalogUIState()
    object Failed : CatalogUIState()
}
