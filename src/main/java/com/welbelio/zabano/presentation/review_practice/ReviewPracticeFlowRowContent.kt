/*
 * Builds the bottom overlay of the review practice screen. It is a column pinned to the bottom-end
 * corner of the enclosing box, holding a full-width, half-transparent flow row whose items come
 * from ReviewPracticeFlowRowItems. The state, view model, tooltip holders and coroutine scope are
 * only handed on to those items; this class reads none of them itself.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/**
 * boxScope must be the scope of the Box this content is drawn in, because the align modifier is
 * only reachable through it.
 */
class ReviewPracticeFlowRowContent(
    private val boxScope: BoxScope,
    private val flashCardState: State<ReviewPracticeState>,
    private val reviewPracticeViewModel: ReviewPracticeViewModel,
    private val toolTipMeaning: MutableState<String>,
    private val toolTipWord: MutableState<String>,
    private val toolTipId: MutableState<String>,
    private val coroutineScope: CoroutineScope,
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = with(boxScope) { Modifier.align(Alignment.BottomEnd) }
        ){
            FlowRow(
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.onBackground.copy(
                            alpha = 0.5f
                        )
                    )
                    .fillMaxWidth(),
            ){
                ReviewPracticeFlowRowItems(
                    flashCardState,
                    reviewPracticeViewModel,
                    toolTipMeaning,
                    toolTipWord,
                    toolTipId,
                    coroutineScope
                )
            }
        }
    }
}
