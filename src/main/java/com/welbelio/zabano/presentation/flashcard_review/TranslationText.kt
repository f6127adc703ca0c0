/*
 * Shows a flashcard's translation in large body text, with a fixed English placeholder when the
 * translation is null.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.welbelio.zabano.domain.model.FlashCard

/**
 * The AnimatedVisibilityScope receiver means it can only be called inside AnimatedVisibility
 * content; the body does not use the scope.
 */
@Composable
internal fun AnimatedVisibilityScope.TranslationText(flashcard: FlashCard) = Unit.let {
    Text(
        text = flashcard.word_translation ?: "No translation",
        color = MaterialTheme.colorScheme.onPrimaryContainer,
        style = MaterialTheme.typography.bodyLarge
    )
}
