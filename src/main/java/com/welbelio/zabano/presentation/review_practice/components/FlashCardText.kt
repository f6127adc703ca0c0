/*
 * Renders a flash card's text as start-aligned Material 3 text.
 */
package com.welbelio.zabano.presentation.review_practice.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.welbelio.zabano.domain.model.FlashCard

@Composable
internal fun FlashCardText(
    flashCard: FlashCard
) {
    // A null card text becomes an empty string, so the Text still composes, just with no content.
    Text(
        text = flashCard.text ?: "",
        modifier = Modifier,
        style = TextStyle(
            textAlign = TextAlign.Start,
        )
    )
}
