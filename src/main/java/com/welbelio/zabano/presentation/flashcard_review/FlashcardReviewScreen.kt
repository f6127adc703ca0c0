/*
 * Draws the flashcard review feature from one FlashcardReviewViewModel whose state drives
 * everything. state.mode picks the box selection, the rating view or the browsing view, and
 * state.uiState picks a spinner, a retry button or the content. User actions go back to the view
 * model through handler builders such as SelectEpisode(vm) or SubmitReview(vm). FlashcardsScreen
 * feeds the loaded list to a pager of FlashcardCard pages, and the box selection builds the stats,
 * episode dropdown, box grid and review button as lazy list items. All cards share the view
 * model's player, which playClip loads and starts for one card at a time.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.welbelio.zabano.data.remote.dto.responses.FlashcardReviewMeta
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.domain.model.FlashcardsEpisode
import com.welbelio.zabano.presentation.common.Layouts.CatalogLayout
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.navgraph.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Leitner review of the flashcards, inside the catalog layout. BoxSelect shows the stats, the
 * episode filter, the five boxes and the button that starts today's review; Review rates the due
 * cards one by one; Explore browses the cards of a box or an episode. Back on the box selection
 * goes to the review practice route through menuNavigation, back on the other two returns to the
 * box selection.
 */
@Composable
fun FlashcardReviewScreen(
    menuNavigation: (route: String) -> Unit
) {
    // hiltViewModel scopes the view model to the current navigation destination, so the mode, the
    // loaded cards and the player survive recomposition while that destination stays.
    val vm = hiltViewModel<FlashcardReviewViewModel>()
    val state by vm.state.collectAsState()

    // The clips play in the view model's player, which is paused when the screen goes.
    DisposableEffect(vm) {
        // Keyed on vm, onDispose runs when the screen leaves composition. The player is only
        // paused, not released, so its current media item stays loaded.
        onDispose { vm.player.pause() }
    }

    CatalogLayout(menuNavigation = menuNavigation) {
        when (state.mode) {
            ViewMode.BoxSelect -> BoxSelectScreen(
                state = state,
                vm = vm,
                onBack = { menuNavigation(Route.ReviewPractice.route) }
            )

            // Review and Explore share FlashcardsScreen. They differ by rate, which turns on the
            // rating buttons and switches the icons, and by the back handler and back icon they
            // pass.
            ViewMode.Review -> FlashcardsScreen(
                state = state,
                vm = vm,
                rate = true,
                onBack = SwitchToBoxSelect(vm),
                backIcon = ComposableSingletonsFlashcardReviewScreenKt.lambda_6
            )

            ViewMode.Explore -> FlashcardsScreen(
                state = state,
                vm = vm,
                rate = false,
                onBack = EnterBoxSelectMode(vm),
                backIcon = ComposableSingletonsFlashcardReviewScreenKt.lambda_10
            )
        }
    }
}

@Composable
private fun BoxSelectScreen(
    state: FlashcardReviewState,
    vm: FlashcardReviewViewModel,
    onBack: () -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The back button is the first item for every uiState, so the user can leave even while
        // loading or after a failure.
        item {
            IconButton(onClick = onBack, content = ComposableSingletonsFlashcardReviewScreenKt.lambda_1)
        }
        // Failed shows only the retry button, which goes through ReloadFlashcards(vm). The stats,
        // filter, boxes and review button are added only once uiState is Ready.
        when (state.uiState) {
            UiState.Loading -> item { CircularProgressIndicator() }
            UiState.Failed -> item { RefreshBtn(onClick = ReloadFlashcards(vm)) }
            UiState.Ready -> {
                item { BoxSelectScreenStatsItem(state.meta) }
                item {
                    BoxSelectScreenEpisodeDropdownItem(
                        selectedEpisode = state.selectedEpisode,
                        episodeSearchQuery = state.episodeSearchQuery,
                        isEpisodeDropdownExpanded = state.isEpisodeDropdownExpanded,
                        episodesPagingFlow = vm.episodesPagingFlow,
                        onEpisodeQueryChange = SetEpisodeSearchQuery(vm),
                        onEpisodeDropdownChange = ToggleEpisodeDropdown(vm),
                        // A cleared choice drops the episode filter with its query.
                        onEpisodeSelect = { episode ->
                            if (episode != null) SelectEpisode(vm)(episode) else vm.clearEpisodeFilter()
                        }
                    )
                }
                // A tapped box goes through LoadEpisodeAndExplore(vm), while the button below uses
                // LoadFlashcardsAndReview(vm); the two paths lead to the two modes of
                // FlashcardsScreen.
                item { BoxSelectGridItem(state.meta, onBoxClick = LoadEpisodeAndExplore(vm)) }
                item { BoxSelectReviewButtonItem(onReviewClick = LoadFlashcardsAndReview(vm)) }
            }
        }
    }
}

/**
 * The loaded cards, one per pager page. With rate, each card has the three ratings; a rated card
 * leaves the list, so the next one takes its page.
 */
@Composable
private fun FlashcardsScreen(
    state: FlashcardReviewState,
    vm: FlashcardReviewViewModel,
    rate: Boolean,
    onBack: () -> Unit,
    backIcon: @Composable () -> Unit
) {
    // One scope serves all pages and is tied to this composable. Coroutines the pages start
    // through it are cancelled when FlashcardsScreen leaves composition, for example on a mode
    // change.
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        IconButton(onClick = onBack, content = backIcon)
        // The chosen episode's details sit above the pager in both Review and Explore, whatever
        // uiState is.
        state.selectedEpisode?.let { EpisodeDetails(it) }
        when (state.uiState) {
            UiState.Loading -> CircularProgressIndicator()
            UiState.Failed -> RefreshBtn(onClick = ReloadFlashcards(vm))
            UiState.Ready -> {
                val flashcards = state.flashcards
                // Once every card has been rated in Review, the list is empty and this message
                // replaces the pager.
                if (flashcards.isEmpty()) {
                    Text(text = "کارتی برای مرور نیست", style = MaterialTheme.typography.bodyLarge)
                } else {
                    // The page count lambda is re-read as the list changes, so rated cards drop
                    // pages without a new pager state. For example, 5 cards become 4 pages after
                    // one rating.
                    val pagerState = rememberPagerState { flashcards.size }
                    // Pages are keyed by card id, which ties each page's remembered state, such as
                    // the revealed flag, to its card instead of its index. Ids must differ,
                    // because lazy layouts reject duplicate keys.
                    HorizontalPager(
                        state = pagerState,
                        key = { flashcards[it].id }
                    ) { page ->
                        FlashcardCard(
                            flashcard = flashcards[page],
                            vm = vm,
                            scope = scope,
                            rate = rate,
                            isSubmitting = state.isSubmitting
                        )
                    }
                }
            }
        }
    }
}

/**
 * One card: its clip to play, its movie, the sentence's words with their tooltips, the word's
 * translation revealed on demand, its pronunciation and, with rate, the ratings.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FlashcardCard(
    flashcard: FlashCard,
    vm: FlashcardReviewViewModel,
    scope: CoroutineScope,
    rate: Boolean,
    isSubmitting: Boolean
) {
    // These three holders are remembered for this page and passed only to FlashcardTooltipWords,
    // so tooltip state is kept per card.
    val toolTipMeaning = remember { mutableStateOf("") }
    val toolTipWord = remember { mutableStateOf("") }
    val toolTipId = remember { mutableStateOf("") }
    // Keyed on the card id, so the translation starts hidden again whenever this slot is composed
    // for a different card.
    val revealed = remember(flashcard.id) { mutableStateOf(false) }
    // Remembered on scope and vm, so a single handler serves both the tooltip words and the
    // pronounce button and survives recomposition.
    val onPronounce = remember(scope, vm) { PronounceOnLaunch(scope, vm) }
    // Ratings go through SubmitReview(vm) with the card id as a String and the quality string
    // chosen by SubmitRatingOne, SubmitRatingTwo or SubmitRatingThree.
    val onSubmit: (String) -> Unit = { quality -> SubmitReview(vm)(flashcard.id.toString(), quality) }

    Card(
        modifier = Modifier.fillMaxWidth().padding(4.dp),
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The play button loads this card's clip into the shared player; its icon content
                // depends on rate.
                IconButton(
                    onClick = { playClip(vm.player, flashcard) },
                    content = if (rate) ComposableSingletonsFlashcardReviewScreenKt.lambda_4
                    else ComposableSingletonsFlashcardReviewScreenKt.lambda_8
                )
                Text(text = flashcard.movie_detail.title, style = MaterialTheme.typography.bodyMedium)
            }
            Text(
                text = flashcard.word,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
            FlowRow {
                FlashcardTooltipWords(flashcard, toolTipMeaning, toolTipWord, toolTipId, vm.player, onPronounce)
            }
            // RevealToggle(revealed) drives the AnimatedVisibility below, which animates the
            // translation in and out instead of composing it directly.
            OutlinedButton(onClick = RevealToggle(revealed)) {
                Text(text = "ترجمه")
            }
            AnimatedVisibility(visible = revealed.value) {
                TranslationText(flashcard)
            }
            FilledTonalButton(
                onClick = { onPronounce(flashcard.word) },
                content = if (rate) ComposableSingletonsFlashcardReviewScreenKt.lambda_7
                else ComposableSingletonsFlashcardReviewScreenKt.lambda_9
            )
            // Ratings appear only in Review. The three buttons are disabled while
            // state.isSubmitting is true, so no new rating can be sent while one is pending.
            // weight(1f) splits the row into equal thirds.
            if (rate) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = SubmitRatingOne(onSubmit), enabled = !isSubmitting, modifier = Modifier.weight(1f)) {
                        Text(text = "سخت")
                    }
                    Button(onClick = SubmitRatingTwo(onSubmit), enabled = !isSubmitting, modifier = Modifier.weight(1f)) {
                        Text(text = "متوسط")
                    }
                    Button(onClick = SubmitRatingThree(onSubmit), enabled = !isSubmitting, modifier = Modifier.weight(1f)) {
                        Text(text = "آسان")
                    }
                }
            }
        }
    }
}

/**
 * Plays the card's clip from its start.
 */
private fun playClip(player: Player, flashcard: FlashCard) {
    // setMediaItem replaces whatever the shared player held, so any other card's clip stops.
    // prepare moves the player out of idle so that play can start the new item.
    player.setMediaItem(MediaItem.fromUri(flashcard.file))
    player.prepare()
    player.play()
}

/**
 * One Leitner box: its number, how many cards it holds and when the soonest of them is due. A tap
 * opens the box's cards.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeitnerBoxCard(
    box: Int,
    count: Int,
    soonestDue: String?,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "جعبه $box", style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold))
            Text(text = "$count", style = MaterialTheme.typography.headlineSmall)
            // With soonestDue null the card shows only the box number and the count; a due text is
            // kept to a single line.
            soonestDue?.let {
                Text(text = it, style = MaterialTheme.typography.bodySmall, maxLines = 1)
            }
        }
    }
}

/**
 * The review counts: cards due today, then new, to review again and already learned.
 */
@Composable
fun StatsSummary(meta: FlashcardReviewMeta) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The due total sits alone in bold above the three category counts, which SpaceBetween
            // spreads across the row.
            Text(
                text = "مرور امروز: ${meta.total_due}",
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = "جدید: ${meta.categories.new_flashcards}")
                Text(text = "مرور دوباره: ${meta.categories.review_again}")
                Text(text = "یاد گرفته: ${meta.categories.already_learned}")
            }
        }
    }
}

/**
 * Search field of the episode filter with the chosen episode under it; while expanded, the
 * episodes matching the query, paged, drop down below, and choosing one closes the list.
 */
@Composable
fun EpisodeSearchDropdown(
    selectedEpisode: FlashcardsEpisode?,
    episodeSearchQuery: String,
    isExpanded: Boolean,
    episodesPagingFlow: Flow<PagingData<FlashcardsEpisode>>,
    onEpisodeQueryChange: (String) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onEpisodeSelect: (FlashcardsEpisode?) -> Unit
) {
    // The paged episodes are collected for as long as this composable stays, even while the list
    // is collapsed. Reading episodes[index] below is what asks for further pages.
    val episodes = episodesPagingFlow.collectAsLazyPagingItems()
    Column(modifier = Modifier.fillMaxWidth()) {
        // Typing both reports the new query and opens the list, so the matches show without a
        // separate tap on the expand button.
        OutlinedTextField(
            value = episodeSearchQuery,
            onValueChange = {
                onEpisodeQueryChange(it)
                onExpandedChange(true)
            },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            placeholder = { Text(text = "جستجوی قسمت") },
            leadingIcon = ComposableSingletonsFlashcardReviewScreenKt.lambda_2,
            trailingIcon = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The clear button exists only while an episode is chosen, and
                    // EpisodeClearAction(onEpisodeSelect) builds its handler.
                    if (selectedEpisode != null) {
                        IconButton(
                            onClick = EpisodeClearAction(onEpisodeSelect),
                            content = ComposableSingletonsFlashcardReviewScreenKt.lambda_3
                        )
                    }
                    // ExpandToggleAction gets the current isExpanded, and ExpandIcon draws from
                    // the same value, so the button and its icon stay in step.
                    IconButton(onClick = ExpandToggleAction(onExpandedChange, isExpanded)) {
                        ExpandIcon(isExpanded)
                    }
                }
            }
        )
        selectedEpisode?.let {
            Box(modifier = Modifier.padding(8.dp)) { EpisodeDetails(it) }
        }
        // The results list is composed only while expanded and is capped at 240dp tall; beyond
        // that it scrolls inside itself.
        if (isExpanded) {
            LazyColumn(modifier = Modifier.heightIn(max = 240.dp)) {
                // A null entry is a placeholder for a page not yet loaded and draws nothing. A
                // tapped row goes through EpisodeSelectAction with the episode and
                // onExpandedChange.
                items(episodes.itemCount) { index ->
                    episodes[index]?.let { episode ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(onClick = EpisodeSelectAction(onEpisodeSelect, episode, onExpandedChange))
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ComposableSingletonsFlashcardReviewScreenKt.lambda_4()
                            Spacer(modifier = Modifier.width(8.dp))
                            Column { EpisodeDetails(episode) }
                        }
                    }
                }
            }
        }
    }
}
