/*
 * Composables for a flashcard review screen: a card with a video, the word or sentence,
 * translations that stay blurred until tapped, and a row of action buttons, plus horizontal and
 * vertical progress counters. FlashCardItem reads the shared player from ReviewPracticeViewModel's
 * state flow and hands the same viewModel and card to VideoCard. It sends the review action to
 * viewModel.onReviewed together with the PagerState, and moves the pager forward itself on the
 * middle button. The progress composables hold no state except ReviewCard's animation, and take
 * current and total from the caller on every recomposition.
 */
package com.welbelio.zabano.presentation.onboarding

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearWavyProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
import androidx.compose.runtime.CompositionLocalProvider
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel
import com.welbelio.zabano.presentation.review_practice.components.WordFeatures
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.composables.VideoCard
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Renders one card of the review pager. Reveal state is local to each composition, and page
 * changes and review calls go through a coroutine scope tied to this composition. The card's
 * height is 60% of the height available from its parent.
 */
@Composable
fun FlashCardItem(
    flashCard: FlashCard,
    viewModel: ReviewPracticeViewModel,
    pagerState: PagerState
) {
    // Controls the blur on the sentence translation. It starts false, so the translation is
    // blurred when the card first appears.
    var isTranslationRevealed by remember { mutableStateOf(false) }
    // Shared by both layout branches below: tapping the word row or the sentence flow row toggles
    // this one flag, which unblurs the word translation.
    var isWordTranslationRevealed by remember { mutableStateOf(false) }
    // Collecting the view model's state makes this composable recompose whenever that state
    // changes. The player read from it is used by VideoCard and by the replay button below.
    val state = viewModel.state.collectAsState()
    // Coroutines launched from this scope are cancelled when the card leaves composition, so a
    // pending page animation or review call does not outlive the card.
    val scope = rememberCoroutineScope()


    Column(
        modifier = Modifier
            .fillMaxHeight(0.6f)
            .padding(8.dp)
            .background(Color(0xFF141414))
            .border(
                width = 2.dp,
                color = Color(0xFF393939),
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The video sits first in the column, and the remaining rows are spread evenly beneath it
        // by SpaceEvenly.
        Row(
            modifier = Modifier
                .padding(start = 2.dp, end = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) { VideoCard(state.value.player, flashCard, viewModel) }
        // Anything whose type is not "sentence", including a null type, takes the compact
        // single-row layout. Sentences use FlowRow so that long text wraps onto extra lines
        // instead of being squeezed into one row.
        if (flashCard.type != "sentence") {

            // The whole row is the tap target, not just the blurred text, so tapping the word or
            // the icons also toggles the reveal.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { isWordTranslationRevealed = !isWordTranslationRevealed },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null translation shows as empty text, because orEmpty replaces null. While
                // unrevealed, the text is blurred by 8dp, so it stays in the layout with the same
                // size but cannot be read.
                Text(
                    text = flashCard.word_translation.orEmpty(),
                    style = MaterialTheme.typography.displaySmall,


                    // Blurred until the user taps to reveal it
                    modifier = if (isWordTranslationRevealed)
                        Modifier
                    else
                        Modifier
                            .graphicsLayer { }
                            .blur(8.dp)


                )
                Spacer(modifier = Modifier.width(6.dp))
                // A 12dp separator image between the translation and the original word. Only the
                // non-sentence layout shows it.
                Image(
                    painter = painterResource(R.drawable.line_2),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                    modifier = Modifier
                        .width(12.dp)
                        .height(12.dp),
                )
                Spacer(modifier = Modifier.width(6.dp))
                // The original word, drawn smaller and in a muted colour so the translation above
                // stays the main text.
                Text(
                    text = flashCard.word.orEmpty(),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        color = Color(0xFF94A3B8),
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(
                            Font(R.font.vazir_bold, weight = FontWeight.Normal),
                        )
                    )
                )
                Spacer(modifier = Modifier.width(6.dp))
                // The sound icon only draws an image and has no click handler, so tapping it falls
                // through to the row's reveal toggle.
                Image(
                    painter = painterResource(R.drawable.sound_icon),
                    contentDescription = "image description",
                    contentScale = ContentScale.None
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Grammatical features for the word, built from grammatical_json_2 and the word
                // itself.
                WordFeatures(flashCard.grammatical_json_2, flashCard.word)
            }
        } else {
            // The same elements as the word row except for the separator image. FlowRow wraps them
            // to a new line when the combined width exceeds the card.
            FlowRow(
                modifier = Modifier

                    .fillMaxWidth()
                    .padding(2.dp)
                    .clickable { isWordTranslationRevealed = !isWordTranslationRevealed },
                horizontalArrangement = Arrangement.Center
            ) {
                // Uses the same 8dp blur rule and the same reveal flag as the word layout, so both
                // branches react to one toggle.
                Text(
                    text = flashCard.word_translation.orEmpty(),
                    style = MaterialTheme.typography.displaySmall,


                    modifier = if (isWordTranslationRevealed)
                        Modifier
                    else
                        Modifier
                            .graphicsLayer { }
                            .blur(8.dp)


                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = flashCard.word.orEmpty(),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        color = Color(0xFF94A3B8),
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(
                            Font(R.font.vazir_bold, weight = FontWeight.Normal),
                        )
                    )
                )
                Spacer(modifier = Modifier.width(6.dp))
                Image(
                    painter = painterResource(R.drawable.sound_icon),
                    contentDescription = "image description",
                    contentScale = ContentScale.None
                )
            }
            // Word features sit in their own full-width flow row so that long feature lists wrap
            // and stay centred.
            FlowRow(
                modifier = Modifier

                    .fillMaxWidth()
                    .padding(2.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                WordFeatures(flashCard.grammatical_json_2, flashCard.word)
            }

        }
        // The 10dp horizontal inset keeps the divider off the card's rounded border.
        Divider(
            modifier = Modifier.padding(10.dp, 0.dp, 10.dp, 0.dp),
            color = Color(0xFF393939),
            thickness = 1.dp
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Layout direction is forced left-to-right for the sentence text, whatever the
            // surrounding layout direction is.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    text = flashCard.text.orEmpty(),
                    style = MaterialTheme.typography.displaySmall
                )
            }
        }
        // This tap target toggles only the sentence translation, separately from the word
        // translation flag.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isTranslationRevealed = !isTranslationRevealed },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The translation row is laid out right-to-left, the opposite of the sentence row
            // above it.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Text(
                    text = flashCard.translation.orEmpty(),
                    style = MaterialTheme.typography.displaySmall,


                    modifier =
                        if (isTranslationRevealed)
                            Modifier
                        else
                            Modifier
                                .graphicsLayer { }
                                .blur(8.dp)


                )
            }
        }


        Divider(
            modifier = Modifier.padding(10.dp, 0.dp, 10.dp, 0.dp),
            color = Color(0xFF393939),
            thickness = 1.dp
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label depends on is_learned, so the same button shows one text for learned cards
            // and the other for unlearned ones.
            val text = if (flashCard.is_learned) "یاد نگرفتم!" else "بلدم!"
            OutlinedButton(
                onClick = {
                    scope.launch {
                        // The card and pagerState are passed to the view model, and whatever it
                        // does with the pager runs inside this composition's coroutine scope.
                        viewModel.onReviewed(flashCard, pagerState)
                    }
                },
                modifier = Modifier,
                shape = RoundedCornerShape(200.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White.copy(alpha = 0.04f)
                ),
                border = BorderStroke(width = 1.dp,
                    color = Color(0xFF393939)),
                contentPadding = PaddingValues(
                    start = 12.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp
                )
            ) {
                // The row is centred with 4dp between the label and the icon.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is laid out right-to-left, while the icon keeps the row's order.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        Text(
                            text = text,
                        )
                    }


                    Icon(
                        painter = painterResource(R.drawable.remove),
                        contentDescription = "Huge-icon/arrows/outline/remove",
                        modifier = Modifier.requiredSize(20.dp),
                        tint = Color.White
                    )

                }
            }
            OutlinedButton(
                onClick = {
                    scope.launch {
                        // Scrolls to the next page with animation. The target is always the
                        // current page plus one at the moment of the tap, so rapid taps started
                        // from the same page aim at the same target.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }

                },
                modifier = Modifier,
                shape = RoundedCornerShape(200.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White.copy(alpha = 0.04f)
                ),
                border = BorderStroke(width = 1.dp,
                    color = Color(0xFF393939)),

                contentPadding = PaddingValues(
                    all = 8.dp
                )
            ) {
                Text(text = "")


            }
            // Replays the card's video from the start. seekTo(0) runs before play() so that a clip
            // that has ended or is mid-way restarts from its beginning. If the player is null,
            // both calls are skipped.
            OutlinedButton(
                onClick = {
                    state.value.player?.seekTo(0)
                    state.value.player?.play()
                },
                modifier = Modifier,
                shape = RoundedCornerShape(200.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White.copy(alpha = 0.04f)
                ),
                border = BorderStroke(width = 1.dp,
                    color = Color(0xFF393939)),

                contentPadding = PaddingValues(
                    start = 12.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 8.dp
                )
            ) {
                Text(text = "")

            }

        }

    }
}


/**
 * A horizontal progress bar with a "current/total" counter, for example "3/10". The caller's
 * modifier is applied first, so its settings come before the fixed width, padding, height,
 * background and border here.
 */
@Composable
fun ReviewCard(
    modifier: Modifier = Modifier,
    total: Int,
    current: Int,
    padding: Dp = 8.dp
) {
    // The 60% alpha on the theme background lets content behind the bar show through. The 8dp
    // rounded shape is shared by the background and the border so they line up.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(padding)

                .height(36.dp)
                .background(
                    color = MaterialTheme.colorScheme.background.copy(0.6f),
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.onBackground,
                    shape = RoundedCornerShape(8.dp)
                ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Takes 80% of the row's width. SpaceEvenly splits the rest around it, the spacer and the
        // counter.
        MyWavyProgressIndicator(current, total)



        Spacer(Modifier.width(2.dp))
        Text(
            text = "$current/$total",

            color = MaterialTheme.colorScheme.onBackground,
            lineHeight = 1.14.em,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyLarge
        )
    }

}

/**
 * Shows progress as current divided by total, using float division: 3 of 10 gives 0.3. Total must
 * be positive. With a total of 0 the division does not throw; it gives NaN for a current of 0 and
 * infinity otherwise.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun MyWavyProgressIndicator(current: Int, total: Int) {
    // When current changes, the bar animates from the old ratio to the new one instead of jumping,
    // for example from 0.3 to 0.4 when moving from 3/10 to 4/10.
    val animatedProgress by animateFloatAsState(
        targetValue = current.toFloat() / total,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    )
    // An amplitude of 0 for every progress value draws the wavy indicator as a flat line. The
    // wavelength and wave speed then have no visible effect.
    LinearWavyProgressIndicator(
        progress = { animatedProgress },
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .height(8.dp),
        color = Color(0xFFE28F00),
        trackColor = Color.LightGray,
        amplitude = { 0.0f },
        wavelength = 16.dp,
        waveSpeed = 16.dp
    )

}



/**
 * A vertical variant: a 36dp-wide column that fills the available height, with a circular
 * indicator above the counter. The caller's modifier is applied before the fixed sizing.
 */
@Composable
fun ReviewCardCircular(
    modifier: Modifier = Modifier,
    total: Int,
    current: Int,
    padding: Dp = 8.dp
) {
    Column(
        modifier =
            modifier
                .fillMaxHeight()
                .padding(padding)

                .width(36.dp)
                .background(
                    color = Color(0xFF141414),
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,
                    color = Color(0xFF393939),
                    shape = RoundedCornerShape(8.dp)
                ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unlike the horizontal bar, this progress is not animated. The ratio is recomputed from
        // current and total each time, so the ring jumps straight to the new value. It has the
        // same positive-total requirement as the horizontal bar.
        CircularProgressIndicator(
            progress = { current.toFloat() / total },
            color = Color(0xFFE28F00)
        )
        Spacer(Modifier.width(2.dp))
        // The counter is drawn in fixed white text, not a theme colour, to match the fixed dark
        // background of this column.
        Text(
            text = "$current/$total",

            color =Color.White,
            lineHeight = 1.14.em,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyLarge
        )
    }

}
