/*
 * Renders one lazy-list item: a full-width card with 20 dp rounded corners that holds a
 * VideoCardItem for the given clip, using the player from the shared video UI state.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.domain.model.Clip
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.state.VideoUiState

internal class MovieCardItemLazyItem(
    private val clip: Clip,
    private val viewModel: CategoryLessonViewModel,
    private val state: State<VideoUiState>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        it: LazyItemScope,
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
        ) {
            // Reading state.value here, during composition, makes the card recompose with whatever
            // player the state holds after it changes.
            VideoCardItem(
                exoPlayer = state.value.player, clip = clip, viewModel = viewModel
            )
        }
    }
}
