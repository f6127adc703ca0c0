/*
 * Click handler that records the item's sentence text as the selected word, then opens the bottom
 * sheet.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SelectSentenceAndShowSheet(
    private val item: SentenceItem,
    private val coroutineScope: CoroutineScope,
    private val selectedWord: MutableState<String>,
    private val sheetState: SheetState
) : () -> Unit {

    override fun invoke() {
        // The text is set before the sheet is shown, so it is in place when the sheet opens.
        selectedWord.value = item.sentence.text
        // show() suspends while the sheet animates, so it is launched in the given scope and does
        // not block the click callback.
        coroutineScope.launch { sheetState.show() }
    }

}
