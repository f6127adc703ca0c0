/*
 * Draws the full-width review button of the box-select page and passes each tap straight to
 * onReviewClick.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy item content for the review-button row of the box-select page.
 */
@Composable
internal fun BoxSelectReviewButtonItem(
    onReviewClick: () -> Unit
) {
    // Setting the container to primary and the content to onPrimary gives this tonal button the
    // theme's main accent instead of the default tonal colors, and it fills the row width at 56dp
    // tall with 16dp corners.
    FilledTonalButton(
        onClick = onReviewClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ),
        content = ComposableSingletonsFlashcardReviewScreenKt.lambda_5
    )
}
