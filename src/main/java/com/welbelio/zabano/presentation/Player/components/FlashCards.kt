/*
 * Renders the player's list of vocabulary flash cards from a paged source and wires each card to
 * playback and card actions on the shared PlayerViewModel. FlashCardsContainer collects the paged
 * cards, gates on a load-state check, then lays out one FlashCardItem per non-null card, or an
 * empty state. Tapping a card seeks the player to the card's time range and syncs the current
 * subtitle index. Each card flips between a compact view and an action row (mark learned,
 * pronounce, delete), all reporting back to the view model and a snackbar host.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.Player.state.PlayerState
import com.welbelio.zabano.presentation.common.ShimmerEffectFlashCards
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackbarResult
import com.welbelio.zabano.presentation.common.snackbar.SnackBarType
import com.welbelio.zabano.presentation.review_practice.EmptyStateContents
import com.welbelio.zabano.presentation.review_practice.handlePagingResultFlashCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun FlashCardItem(
    modifier: Modifier = Modifier,
    flashCard: FlashCard,
    viewModel: PlayerViewModel,
    coroutineScope: CoroutineScope,
    adenaSnackBarHostState: AdenaSnackBarHostState, ) {
    // Local per-card toggle: false shows the learned badge and the menu button, true shows the
    // action row; every action resets it to false when its work finishes.
    var buttonState by remember {
        mutableStateOf(false)
    }
    // Collected here so the click handler can read the latest subtitle list at tap time.
    val statePlayer: State<PlayerState> = viewModel.playerState.collectAsState()
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                buttonState = false
                // The card start is scaled by 1000 and truncated to a Long, so a start of 12
                // becomes 12000 before seeking.
                viewModel.player.seekTo((flashCard.time_start * 1000).toLong())
                // These two values are set before play() so the view model already knows a flash
                // card clip is running and where it ends.
                viewModel.flashCardPlaying.value = true
                viewModel.flashCardEndTime.value = flashCard.time_end
                // Scans every subtitle and calls updateCurrentIndex for each one whose start and
                // end both equal the card's, so with duplicates the last match wins; a null
                // subtitle list skips the sync entirely.
                statePlayer.value.subtitle?.forEachIndexed { index, item ->
                    if (flashCard.time_start == item.start_time && flashCard.time_end == item.end_time) {
                        viewModel.updateCurrentIndex(index)
                    }
                }
                viewModel.player.play()
            }
            .background(
                color = Color(0xFF262626),
                shape = RoundedCornerShape(size = 8.dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .padding(12.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = flashCard.word,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight(600),
                    color = Color(0xFFFF6974),
                )
            )
            Text(
                text = flashCard.word_translation ?: "",
                style = TextStyle(
                    fontSize = 12.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight(400),
                    color = Color(0xFFF5F5F5),
                )
            )
        }

        // Collapsed view: the green badge appears only for learned cards and has no click action.
        if (!buttonState) {
            if (flashCard.is_learned) {
                FlashCardActionButton(
                    color = Color(0xFF97E590),
                    icon = R.drawable.mark_circle_black,
                    onClick = {}
                )
                Spacer(modifier = modifier.width(4.dp))
            }

            FlashCardActionButton(
                color = Color(0xFF404040),
                icon = R.drawable.threedoticon,
                onClick = {
                    coroutineScope.launch {
                        // Opens the action row; nothing else changes until one of the actions
                        // runs.
                        buttonState = true
                    }
                }
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                FlashCardActionButton(
                    color = Color(0xFF1D4D1A),
                    icon = R.drawable.checkmark,
                    onClick = {
                        coroutineScope.launch {
                            // The snackbar text below branches on flashCard.is_learned as held by
                            // this composable's parameter, choosing between the added-to-learned
                            // and removed-from-learned wording.
                            viewModel.updateTimeSeenAndIsLearn(flashCard)
                            adenaSnackBarHostState.showSnackBar(
                                type = SnackBarType.CONFIRMATION,
                                title = context.getString(R.string.catalog),
                                message = if (flashCard.is_learned) "واژه “${flashCard.word}” وارد لیست لغات یاد گرفته شد." else "واژه “${flashCard.word}” از لیست لغات یاد گرفته حذف شد.",
                                public_title = context.getString(R.string.audioBook),
                            )
                            // Reset only after showSnackBar returns, so the action row stays open
                            // while the snackbar is up.
                            buttonState = false
                        }
                    }
                )
                Spacer(modifier = modifier.width(4.dp))
                // Playback is paused synchronously before the coroutine starts, so the
                // pronunciation request is not heard over the video.
                FlashCardActionButton(
                    color = Color(0xFF133295),
                    icon = R.drawable.sound_icon,
                    onClick = {
                        viewModel.player.pause()
                        coroutineScope.launch {
                            viewModel.getPronunciation(flashCard.word)
                            buttonState = false
                        }
                    }
                )
                Spacer(modifier = modifier.width(4.dp))
                FlashCardActionButton(
                    color = Color(0xFF8F0C2A),
                    icon = R.drawable.trash,
                    onClick = {
                        coroutineScope.launch {
                            // showSnackBar suspends until the snackbar resolves; the action label
                            // lets the user undo before anything is removed.
                            val snackBar = adenaSnackBarHostState.showSnackBar(
                                type = SnackBarType.CONFIRMATION,
                                title = context.getString(R.string.catalog),
                                message = "واژه “${flashCard.word}” حذف شد.",
                                public_title = context.getString(R.string.audioBook),
                                action_label = "بازیابی"
                            )

                            // Removal happens only when the snackbar is dismissed; any other
                            // result, such as pressing the restore action, leaves the card
                            // untouched and the row still open.
                            if (snackBar != AdenaSnackbarResult.Dismissed) return@launch

                            viewModel.removeFlashCard(flashCard)
                            buttonState = false
                            // The player is paused around the refresh and resumed afterwards, so
                            // playback continues even if it was paused before deletion.
                            viewModel.player.pause()
                            viewModel.refreshFlashCards()
                            viewModel.player.play()
                        }
                    }
                )
            }
        }
    }
    Spacer(modifier = modifier.height(10.dp))
}

@Composable
fun FlashCardsContainer(
    modifier: Modifier,
    viewModel: PlayerViewModel,
    adenaSnackBarHostState: AdenaSnackBarHostState
) {
    // One scope shared by every card so their launched actions follow this container's lifetime.
    val coroutineScope = rememberCoroutineScope()
    // If the state holds no paging flow, nothing is drawn at all.
    val flashcards = viewModel.playerState.collectAsState().value.movieFlashCards?.collectAsLazyPagingItems() ?: return
    // The helper draws its own loading or error UI and returns false in those cases, so this
    // composable stops here.
    if (!handlePagingResultFlashCard(flashcards)) return

    // itemCount of zero after a successful load shows the empty-state content instead of an empty
    // list.
    if (flashcards.itemCount > 0) {
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(20.dp)
        ) {
            items(
                count = flashcards.itemCount,
            ) { index ->
                val flashcard = flashcards[index]
                // Indexing the paged items may trigger further page loads; a null placeholder
                // renders nothing for that slot.
                if(flashcard != null) FlashCardItem(
                    flashCard = flashcard,
                    viewModel = viewModel,
                    coroutineScope = coroutineScope,
                    adenaSnackBarHostState = adenaSnackBarHostState
                )
            }
        }
    } else {
        EmptyStateContents()
    }
}

@Composable
fun FlashCardActionButton(
    modifier: Modifier = Modifier,
    color: Color,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    // A 36 dp square whose corner radius exceeds half its size, so the background is a full
    // circle.
    Column(
        modifier = modifier
            .size(36.dp)
            .background(
                color = color,
                shape = RoundedCornerShape(200.dp)
            )
            .clickable {
                // The whole circle is the tap target and forwards straight to the caller's
                // handler.
                onClick()
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "Huge-icon/menu/outline/menu-circle-vertical 01",
            modifier = Modifier,
        )
    }
}

@Composable
fun handlePagingResultFlashCardPlayer(flashcards: LazyPagingItems<FlashCard>): Boolean {
    // Errors are checked in the order refresh, prepend, append, and the first one found is kept.
    val error = when {
        flashcards.loadState.refresh is LoadState.Error -> flashcards.loadState.refresh as LoadState.Error
        flashcards.loadState.prepend is LoadState.Error -> flashcards.loadState.prepend as LoadState.Error
        flashcards.loadState.append is LoadState.Error -> flashcards.loadState.append as LoadState.Error
        else -> null
    }

    return when {
        // An initial load in progress takes priority over any error: shimmer placeholders are
        // drawn and the caller is told not to render items.
        flashcards.loadState.refresh is LoadState.Loading -> {
            ShimmerEffectFlashCards()
            false
        }

        // Any stored error replaces the list with the empty-state content and also returns false.
        error != null -> {
            EmptyStateContents()
            false
        }

        else -> true
    }
}
