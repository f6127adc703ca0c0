/*
 * Lays out both explanations of a DataGrammar in one scrolling column: the Persian half is forced
 * to right-to-left, and the English half follows after a divider. GrammarSection draws either half
 * from the same six fields, showing the definition and then one line for each list that is not
 * empty.
 */
package com.welbelio.zabano.presentation.dictionary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.DataGrammar

/**
 * The grammar of a sentence: the Persian explanation (right to left) and then the English one,
 * each with its definition and the tenses, voices, persons, determiners and transitives found.
 */
@Composable
fun GrammarDetail(
    modifier: Modifier = Modifier,
    grammarResponse: DataGrammar,
) {
    // verticalScroll comes before padding, so the 16dp padding scrolls with the content rather
    // than staying fixed at the edges.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        val fa = grammarResponse.explanation_fa
        // Only the Persian section gets the Rtl direction; the divider and the English section
        // keep whatever direction they inherit from the caller.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            GrammarSection(fa.definition, fa.tenses, fa.voices, fa.persons, fa.determiners, fa.transitives)
        }
        HorizontalDivider()
        val en = grammarResponse.explanation_en
        GrammarSection(en.definition, en.tenses, en.voices, en.persons, en.determiners, en.transitives)
    }
}

@Composable
private fun GrammarSection(
    definition: String,
    tenses: List<String>,
    voices: List<String>,
    persons: List<String>,
    determiners: List<String>,
    transitives: List<String>,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = definition, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onBackground)
        // Pairs each label with its list and drops the empty pairs, so a missing category leaves
        // no line. For tenses ["past", "simple"] with the rest empty, only "Tenses: past, simple"
        // is shown.
        listOf(
            "Tenses" to tenses,
            "Voices" to voices,
            "Persons" to persons,
            "Determiners" to determiners,
            "Transitives" to transitives,
        ).filter { it.second.isNotEmpty() }.forEach { (title, values) ->
            Text(
                text = "$title: ${values.joinToString(", ")}",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onBackground
            )
        }
    }
}
