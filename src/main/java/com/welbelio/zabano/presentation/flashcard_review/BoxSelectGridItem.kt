/*
 * Shows the Leitner box cards as a fixed-height, three-column grid that forms one row of the
 * screen's lazy list, and taps reach onBoxClick with a 1-based box number.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.data.remote.dto.responses.FlashcardReviewMeta

/**
 * Lazy item content for the box-grid row (3-column Leitner box cards).
 */
@Composable
internal fun BoxSelectGridItem(
    meta: FlashcardReviewMeta?,
    onBoxClick: (Int) -> Unit
) {
    // Five cells over three columns make two rows, and the fixed height gives this nested lazy
    // grid a bounded size to measure in.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.height(220.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        content = BoxGridContent(meta, onBoxClick)
    )
}
