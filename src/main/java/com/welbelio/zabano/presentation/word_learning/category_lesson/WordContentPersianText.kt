/*
 * Draws a word's Persian translation as semibold titleMedium text in the primary-container content
 * color, with 16 dp horizontal and 12 dp vertical padding.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.WordDetail

class WordContentPersianText(
    private val word: WordDetail,
) {
    @Composable
    operator fun invoke(
        cardScope: ColumnScope,
    ) {
        // A null translation becomes an empty string, so the card still renders with its padding
        // but shows no visible text.
        Text(
            text = word.persian_translate ?: "",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }
}
