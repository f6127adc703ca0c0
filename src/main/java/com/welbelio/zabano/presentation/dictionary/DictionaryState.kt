package com.welbelio.zabano.presentation.dictionary

import com.welbelio.zabano.domain.model.Clip
import com.welbelio.zabano.domain.model.DataGrammar

/**
 * The dictionary screen: the clips found for the last search and the grammar of a chosen clip
 * sentence, each with its own load status.
 */
data class DictionaryState(
    val clips: List<Clip>? = null,
    val uiEvent: DictionaryUiEvent = DictionaryUiEvent.Initial,
    val grammar: DataGrammar? = null,
    val grammarUiEvent: DictionaryUiEvent = DictionaryUiEvent.Initial,
)

/**
 * Load status of a dictionary request; NotFound covers both a failed and an empty answer.
 */
sealed class DictionaryUiEvent {
    object Initial : DictionaryUiEvent()
    object Loading : DictionaryUiEvent()
    object Ready : DictionaryUiEvent()
    object NotFound : DictionaryUiEvent()
}
