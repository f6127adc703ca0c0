/*
 * Builds one Leitner box card from a zero-based grid index, reading that box's count and soonest
 * due value from meta.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.welbelio.zabano.data.remote.dto.responses.FlashcardReviewMeta

/**
 * Content of one Leitner box cell in the box grid.
 */
@Composable
internal fun LazyGridItemScope.BoxGridItem(
    meta: FlashcardReviewMeta?,
    onBoxClick: (Int) -> Unit,
    index: Int
) {
    // Index 0 maps to box 1.
    val box = index + 1
    val soonestDue = meta?.leitner_box_distribution?.get(index)?.soonest_due
    // If meta or its distribution is missing, the card shows a count of 0.
    val count = meta?.leitner_box_distribution?.get(index)?.count ?: 0
    // The same action object is kept until the callback or the box number changes.
    val onClick = remember(onBoxClick, box) { BoxClickAction(onBoxClick, box) }
    LeitnerBoxCard(box = box, count = count, soonestDue = soonestDue, onClick = onClick)
}
