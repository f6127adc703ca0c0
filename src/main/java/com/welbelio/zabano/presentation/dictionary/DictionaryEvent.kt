package com.welbelio.zabano.presentation.dictionary

/**
 * What the dictionary screen asks of its view model: new query values, a search with them, or a
 * reset of the results.
 */
sealed class DictionaryEvent {
    data class UpdateSearchQuery(val searchQuery: String?, val pos: String?, val episode: String?) : DictionaryEvent()
    object SearchClip : DictionaryEvent()
    object RefreshSearch : DictionaryEvent()
}
