/*
 * Shows a flash card's text with leading and trailing whitespace trimmed, in the theme's medium
 * body style, when invoked inside a composition.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welbelio.zabano.domain.model.FlashCard

class ReviewPracticeFlashCardText(val card: FlashCard) {
    @Composable
    operator fun invoke(){
        // trim() works on a copy, so the card's stored text stays as it was.
        Text(
            text = card.text.trim(),
            modifier = Modifier,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
