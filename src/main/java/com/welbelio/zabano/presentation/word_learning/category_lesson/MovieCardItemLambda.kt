/*
 * Wraps one clip in a card for a lazy list. Invoking the object draws a full-width Card with 20 dp
 * rounded corners. The card's body is delegated to MovieCardContent, which receives all six
 * constructor dependencies unchanged.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.Clip
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Card wrapper for one clip in a lazy list; the card body is built by MovieCardContent
 * from the same dependencies.
 */
class MovieCardItemLambda(
    private val clip: Clip,
    private val pagerState: PagerState,
    private val cs: CoroutineScope,
    private val adenaSnackBarHostState: AdenaSnackBarHostState,
    private val context: Context,
    private val viewModel: CategoryLessonViewModel,
) {
    /**
     * Called from inside a lazy list item; each recomposition rebuilds the card from the stored
     * clip and state, and nothing is cached between calls.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // All of the card's content and interaction lives in MovieCardContent, which gets the same
        // pager, coroutine scope and snackbar state this wrapper was built with.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            content = {
                MovieCardContent(clip, pagerState, cs, adenaSnackBarHostState, context, viewModel)
            }
        )
    }
}
