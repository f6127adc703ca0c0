/*
 * Lays out one SubcategoryGrammar from top to bottom: its heading and Persian description, then
 * its topics sorted by order. Each topic is followed by its English text block, its Persian
 * grammar and its examples. The coroutine scope, selected word and sheet state are passed
 * unchanged to GrammarTextBlock and ExampleTextBlock, so their words can open the sheet owned by
 * the caller.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.SubcategoryGrammar
import kotlinx.coroutines.CoroutineScope

/**
 * A grammar subcategory: its name and Persian description, then each topic with its text and
 * examples; every English word opens the word sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubcategoryGrammarContent(
    subCategory: SubcategoryGrammar,
    coroutineScope: CoroutineScope,
    selectedWord: MutableState<String>,
    modalBottomSheetState: SheetState,
) {
    // The column does not scroll by itself; its height covers all topics together, so it relies on
    // a scrolling parent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = subCategory.name, style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.primary)
        Text(text = subCategory.persian_description, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onBackground)
        // Topics are sorted by their order field, while examples keep the order of their list.
        subCategory.topics.sortedBy { it.order }.forEach { topic ->
            Text(text = topic.name, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onBackground)
            GrammarTextBlock(topic, coroutineScope, selectedWord, modalBottomSheetState)
            Text(text = topic.grammar_fa, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onBackground)
            topic.examples.forEach { example ->
                ExampleTextBlock(example, coroutineScope, selectedWord, modalBottomSheetState)
                // Each example's Persian translation follows its English block in smaller type.
                Text(text = example.fa, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onBackground)
            }
        }
    }
}
