/*
 * Renders the player's main area: a content panel chosen by the view model's current tab index, a
 * row of caption action icons beneath it, and, on tab 3, a recording bottom sheet with an audio
 * permission request. All state is read from the shared view model and from objects passed in at
 * construction. Each icon click is handled by an action object built around the same view model,
 * and the caption panel follows playback through the shared position state.
 */
package com.welbelio.zabano.presentation.Player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.R
import com.welbelio.zabano.presentation.Player.components.Caption
import com.welbelio.zabano.presentation.Player.components.CaptionIcon
import com.welbelio.zabano.presentation.Player.components.CaptionImage
import com.welbelio.zabano.presentation.Player.components.FlashCardsContainer
import com.welbelio.zabano.presentation.Player.components.GrammarPage
import com.welbelio.zabano.presentation.Player.components.PartOfSpeech
import com.welbelio.zabano.presentation.Player.components.Quiz
import com.welbelio.zabano.presentation.Player.components.RequiresAudioPermission
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the composable function type, so an instance can be passed or invoked wherever a
 * composable lambda is expected, carrying its dependencies with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PlayerV2MainContent(
    private val viewModel: PlayerViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetStateRecording: SheetState,
    private val listState: LazyListState,
    private val adenaSnackBarHostState: AdenaSnackBarHostState,
    private val currentPosition: MutableState<Long>
): @Composable ()-> Unit {
    @Composable
    override fun invoke() {
            // Anything composed after the Column inside this Box, such as the permission content
            // on tab 3, is drawn over the Column from the top-start corner.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Tab 1 shows flashcards, 2 the quiz, 4 grammar, and 0, 3 and 5 the caption;
                    // any other index shows no panel above the icon row. Weighted panels split
                    // height with the icon row at 6 to 1, so 700dp gives 600dp and 100dp. The quiz
                    // has no weight, so it is measured first and the row takes what remains.
                    when (viewModel.currentTabIndex) {
                        //vocab
                        1 -> FlashCardsContainer(
                            modifier = Modifier.weight(6f),
                            viewModel = viewModel,
                            adenaSnackBarHostState = adenaSnackBarHostState
                        )

                        //quiz
                        2 -> Quiz(viewModel) // quiz

                        //Grammar
                        4 -> GrammarPage(
                            modifier = Modifier.weight(6f),
                            playerViewModel = viewModel
                        )

                        //subtitle
                        0, 3, 5 -> {
                            // Reading currentPosition.value here ties this composition to that
                            // state, so each position change recomposes the caption. A new seek
                            // action is built on every recomposition.
                            Caption(
                                modifier = Modifier.weight(6f),
                                viewModel = viewModel,
                                listState = listState,
                                position = currentPosition.value,
                                adenaSnackBarHostState = adenaSnackBarHostState,
                                seekHandler = SeekAndUpdateIndexAction(viewModel)
                            )
                            // On tab 5 the part-of-speech panel sits under the caption without a
                            // weight, so it is measured before the caption and row divide the
                            // remaining height.
                            if (viewModel.currentTabIndex == 5) {
                                PartOfSpeech(viewModel = viewModel)
                            }
                        }
                    }
                    // icons
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {


                        // Each of the five icons receives !viewModel.noSub as its second argument,
                        // so a single flag controls all of them.
                        CaptionImage(
                            R.drawable.active_grammer,
                            !viewModel.noSub,
                            "گرامر",
                            ShowCurrentItemGrammarAction(viewModel = viewModel)
                        )

                        CaptionIcon(icon = R.drawable.recording_icon,
                            !viewModel.noSub, description = "تو بگو",
                            onClick = StartRepeatSentenceAction(viewModel))

                        // With looping on, the icon uses the theme's primary color; otherwise null
                        // is passed and CaptionIcon picks its own tint.
                        CaptionIcon(
                            icon = R.drawable.loop_icon, !viewModel.noSub,
                            description = "حالت تکرار",
                            tint = if (viewModel.loopStatus) MaterialTheme.colorScheme.primary else null,
                            onClick = ToggleLoopAction(viewModel)
                        )

                        CaptionIcon(
                            icon = R.drawable.sound_icon,
                            !viewModel.noSub,
                            description = "تلفظ",
                            onClick = PronunciationAction(viewModel)
                        )

                        // The only icon given an explicit size.
                        CaptionIcon(
                            icon = R.drawable.generated_svg_image__2_,
                            !viewModel.noSub,
                            description = "اجزا",
                            size = 40.dp,
                            onClick = ShowPartOfSpeechAction(viewModel)
                        )

                    }

                }

                // recording logic
                if (viewModel.currentTabIndex == 3) {
                    // Keyed on the sheet state, so recompositions reuse the same opener and a new
                    // one is created only when the sheet state changes.
                    val opener = remember(modalBottomSheetStateRecording) {
                        RecordingSheetOpener(modalBottomSheetStateRecording)
                    }
                    // This launch sits in a launched effect, so it runs when tab 3 is entered,
                    // not on every recomposition. The opener is remembered per sheet state, so
                    // the effect restarts only when the sheet state changes.
                    LaunchedEffect(opener) {
                        // The opener runs as the launch block in the outer scope, not in the
                        // effect's own scope. Leaving tab 3 therefore does not cancel an opening
                        // that has already started.
                        coroutineScope.launch(block = opener)
                    }
                    // Uses the same sheet state as the opener, so both act on one recording sheet.
                    RequiresAudioPermission(
                        modalBottomSheetState = modalBottomSheetStateRecording,
                        viewModel = viewModel
                    )
                }
            }
    }

}
