/*
 * Enumerates the screen's load phases as singleton objects, so checks compare by identity.
 */
package com.welbelio.zabano.presentation.grammar

sealed class GrammarUiState() {
    object Initial: GrammarUiState()
    object Loading: GrammarUiState()
    object Ready: GrammarUiState()
    object SelectedSubCategory: GrammarUiState()

    object Failed: GrammarUiState()
}
