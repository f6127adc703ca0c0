/*
 * Shows a grammar topic's English description and then its English grammar text, each as separate
 * clickable text in the onBackground color, with a 5 dp gap between them. Both blocks share one
 * selectedWord state and one sheet.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.domain.model.TopicGrammar
import com.welbelio.zabano.presentation.learning_plan.Chat.clickableTextRender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GrammarTextBlock(
    grammar: TopicGrammar,
    scope: CoroutineScope,
    selectedWord: MutableState<String>,
    sheetState: SheetState
) {
    // A tap here and a tap in the grammar block below both overwrite the same selectedWord, so the
    // sheet shows the latest tapped string.
    clickableTextRender(
        fullText = grammar.description_en,
        textColor = MaterialTheme.colorScheme.onBackground,
    ) {
        selectedWord.value = it
        scope.launch { sheetState.show() }
    }
    Spacer(modifier = Modifier.height(5.dp))
    // Nothing follows this block, so unlike ExampleTextBlock there is no trailing spacer.
    clickableTextRender(
        fullText = grammar.grammar_en,
        textColor = MaterialTheme.colorScheme.onBackground,
    ) {
        selectedWord.value = it
        scope.launch { sheetState.show() }
    }
}
