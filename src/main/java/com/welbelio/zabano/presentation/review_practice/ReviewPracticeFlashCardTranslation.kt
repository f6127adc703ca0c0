/*
 * Shows a flash card's translation in the theme's medium body style when invoked inside a
 * composition.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welbelio.zabano.domain.model.FlashCard

class ReviewPracticeFlashCardTranslation(val card: FlashCard) {
    @Composable
    operator fun invoke(){
        // A null translation becomes an empty string, so the Text is still composed either way.
        Text(
            text = card.translation ?: "",
            modifier = Modifier,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
