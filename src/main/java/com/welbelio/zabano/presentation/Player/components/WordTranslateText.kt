/*
 * Shows a word's translation in the theme's primary colour, or draws nothing when the translation
 * is null.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.domain.model.Word

internal class WordTranslateText(
    private val item: Word,
) {
    @Composable
    operator fun invoke() {
        // Read once into a local so the null check smart-casts it to a non-null String for Text.
        val translate = item.translate
        if (translate != null) {
            val color = MaterialTheme.colorScheme.primary
            // Sized to the text's own width, with 2.dp padding on every side.
            Text(
                text = translate,
                modifier =
                Modifier
                    .wrapContentWidth()
                    .padding(2.dp),
                color = color,
            )
        }
    }
}
