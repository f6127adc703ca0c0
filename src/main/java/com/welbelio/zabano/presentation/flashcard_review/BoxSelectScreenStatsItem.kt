package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.data.remote.dto.responses.FlashcardReviewMeta

/**
 * Lazy item content for the stats summary row; shows nothing while meta is missing.
 */
@Composable
internal fun BoxSelectScreenStatsItem(
    meta: FlashcardReviewMeta?
) {
    // A null meta gives nothing here, the spacer included, so the row takes no height until stats
    // arrive.
    if (meta != null) {
        StatsSummary(meta)
        Spacer(modifier = Modifier.height(8.dp))
    }
}
