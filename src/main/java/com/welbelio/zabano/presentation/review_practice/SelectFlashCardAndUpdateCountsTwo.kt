/*
 * Selects a card. If catalog statistics exist, it then shifts one word between the learned and
 * learning totals, based on the card's is_learned flag.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.runtime.State
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.presentation.catalog.CatalogState
import com.welbelio.zabano.presentation.catalog.CatalogViewModel

fun selectFlashCardAndUpdateCountsTwo(
    viewModel: ReviewPracticeViewModel,
    card: FlashCard,
    applicationState: State<CatalogState>,
    catalogViewModel: CatalogViewModel
) {
    viewModel.setSelectFlashCard(card)
    // Moves the card between the learned and learning counts.
    applicationState.value.statistics?.let { statistics ->
        if (card.is_learned) {
            // A learned card moves back to learning. For example, learning 5 and learned 3 become
            // 6 and 2. The learning count is passed first.
            catalogViewModel.updateLearnedAndLearningCount(
                statistics.learning_words + 1,
                statistics.learned_words - 1
            )
        }
        // Exactly one branch runs per call. If statistics are null, only the selection happens.
        if (!card.is_learned) {
            catalogViewModel.updateLearnedAndLearningCount(
                statistics.learning_words - 1,
                statistics.learned_words + 1
            )
        }
    }
}
