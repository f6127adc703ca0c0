/*
 * Lays out one clip's card inside a lesson column: the sentence, its translation, a level card,
 * paging buttons and a button that saves the clip as a flashcard. The MovieCardItem helpers each
 * return a value that is invoked on the spot, so their content is emitted at that point in the
 * layout. Paging goes through the shared PagerState and the caller's CoroutineScope. The flashcard
 * button runs its snackbars and the view model call together in one coroutine.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.Clip
import com.welbelio.zabano.presentation.common.CustomButton
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState
import com.welbelio.zabano.presentation.common.snackbar.SnackBarType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.MovieCardContent(
    clip: Clip,
    pagerState: PagerState,
    scope: CoroutineScope,
    snackBarHostState: AdenaSnackBarHostState,
    context: Context,
    viewModel: CategoryLessonViewModel
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The sentence is forced left-to-right whatever the device locale, so the Persian
        // interface direction does not flip its layout.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            MovieCardItemSentence(clip = clip)()
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The translation is forced right-to-left for the opposite reason, so it reads correctly
        // even on a left-to-right device.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            MovieCardItemTranslate(clip = clip)()
        }
        Spacer(modifier = Modifier.height(16.dp))
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
        ) {
            // The Card's own ColumnScope is passed as the receiver, so the level content is laid
            // out in the card's column rather than the outer one.
            MovieCardItemLevelContent(clip)(this)
        }

        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Enabled only while the pager can move back. On page 0 of 5 this button is disabled
            // and the next one is enabled. With a single page, both are disabled.
            CustomButton(
                modifier = Modifier.weight(1f),
                text = "سکانس قبلی",
                backgroundColor = MaterialTheme.colorScheme.primary,
                isEnabled = pagerState.canScrollBackward,
                iconRes = R.drawable.ic_group_collapse_14,
                onClick = {
                    MovieCardItemPreviousPage(scope, pagerState)()
                })

            // Mirrors the previous button: it is disabled on the last page, for example page 4 of
            // 5.
            CustomButton(
                modifier = Modifier.weight(1f),
                text = "سکانس بعدی",
                backgroundColor = MaterialTheme.colorScheme.primary,
                isEnabled = pagerState.canScrollForward,
                iconRes = R.drawable.ic_group_expand_09,
                onClick = {
                    MovieCardItemNextPage(scope, pagerState)()
                })
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Each tap launches a new coroutine in the caller's scope. Repeated taps therefore call
        // addFlashCards again, and the duplicate case is then handled by the warning branch.
        CustomButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            text = "افزودن به فلشکارت ها",
            iconRes = R.drawable.flash,
            backgroundColor = MaterialTheme.colorScheme.secondary,
            onClick = {
                scope.launch {
                    // The confirmation snackbar is requested before the save starts. Both run in
                    // sequence within the same coroutine, so the confirmation always comes first.
                    snackBarHostState.showSnackBar(
                        SnackBarType.CONFIRMATION,
                        context.getString(R.string.catalog),
                        "در حال ذخیره سازی فلش کارت",
                        context.getString(R.string.audioBook)
                    )

                    // The boolean result decides which of the two closing snackbars is shown.
                    // Every tap ends with exactly one of them after the confirmation.
                    val added = viewModel.addFlashCards(clip)

                    // A false result is reported to the user as the sentence already being in the
                    // flashcards, not as a failure.
                    if (added) {
                        snackBarHostState.showSnackBar(
                            SnackBarType.SUCCESS,
                            context.getString(R.string.catalog),
                            "جمله “${clip.sentence}” افزوده شد.",
                            context.getString(R.string.audioBook)
                        )
                    } else {
                        snackBarHostState.showSnackBar(
                            SnackBarType.WARNING,
                            context.getString(R.string.catalog),
                            "این لغت قبلا اضافه شده",
                            context.getString(R.string.audioBook)
                        )
                    }
                }
            }
        )
    }
}
