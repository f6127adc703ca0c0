/*
 * A (String) -> Unit object with the same behaviour as GrammarTextBlock's click lambdas: it stores
 * the string in selectedWord and launches sheetState.show() in the held scope.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class GrammarWordClick(
    private val scope: CoroutineScope,
    private val selectedWord: MutableState<String>,
    private val sheetState: SheetState
) : (String) -> Unit {
    override fun invoke(it: String) {
        selectedWord.value = it
        scope.launch { sheetState.show() }
    }
}
