/*
 * Click callback that asks the dictionary view model for the pronunciation of the tooltip word,
 * running the call in the given coroutine scope.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.runtime.MutableState

import com.welbelio.zabano.presentation.dictionary.DictionaryViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DictionaryPronunciationClick(private val coroutineScope: CoroutineScope, private val viewModel: DictionaryViewModel, private val toolTipWord: MutableState<String>) : Function0<Unit> {
    override operator fun invoke() {
        // The word is read at click time, not at construction, so it is always the tooltip's
        // current word.
        coroutineScope.launch { viewModel.getPronunciation(toolTipWord.value) }
    }
}
