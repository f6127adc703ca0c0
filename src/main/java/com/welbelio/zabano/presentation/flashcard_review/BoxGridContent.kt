/*
 * Fills the box grid with five cells, one per Leitner box, and each cell is drawn by BoxGridItem
 * from the shared meta and click callback.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.welbelio.zabano.data.remote.dto.responses.FlashcardReviewMeta

/**
 * Content block of the LazyVerticalGrid: one cell per Leitner box.
 */
internal class BoxGridContent(
    private val meta: FlashcardReviewMeta?,
    private val onBoxClick: (Int) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Indices run from 0 to 4, and BoxGridItem turns them into boxes 1 to 5.
        scope.items(count = 5, itemContent = { index -> BoxGridItem(meta, onBoxClick, index) })
    }
}
