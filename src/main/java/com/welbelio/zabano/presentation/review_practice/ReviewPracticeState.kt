/*
 * Holds the review screen's state: two optional paging flows for learning and learned cards, the
 * selected card, and a load phase.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.paging.PagingData
import com.welbelio.zabano.domain.model.FlashCard
import kotlinx.coroutines.flow.Flow

/**
 * Every field has a default, so ReviewPracticeState() starts with no flows, no selection and
 * Initial.
 */
data class ReviewPracticeState(
    var flashCardsLearning: Flow<PagingData<FlashCard>>? = null,
    var flashCardsLearned: Flow<PagingData<FlashCard>>? = null,
    var selectedFlashCard: FlashCard? = null,
    var uiState: ReviewPracticeUIState = ReviewPracticeUIState.Initial
    )
