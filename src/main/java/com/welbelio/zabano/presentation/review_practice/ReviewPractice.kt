/*
 * Builds the review-practice screen: a modal drawer showing the selected flashcard's video,
 * tappable sentence words and actions, over a catalog layout with paged flashcard lists.
 * ReviewPractice collects the catalog and review states and draws the body once statistics exist.
 * It passes one drawer state and two coroutine scopes down, so list rows can select a card and the
 * drawer reads it back from the view model state. Paged lists go through
 * handlePagingResultFlashCard, which decides whether rows, a shimmer or a retry button appear. The
 * tooltip renderers write three hoisted text states on tap, and their popups read them back.
 */
package com.welbelio.zabano.presentation.review_practice

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.welbelio.zabano.R
import com.welbelio.zabano.data.remote.dto.responses.Statistics
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.domain.model.Word
import com.welbelio.zabano.presentation.Dimens
import com.welbelio.zabano.presentation.Player.WordPlayerTooltipWithDetail
import com.welbelio.zabano.presentation.catalog.CatalogState
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.common.ShimmerEffectFlashCards
import com.welbelio.zabano.presentation.common.Layouts.CatalogLayout
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.common.tooltip.TooltipPopup
import com.welbelio.zabano.presentation.common.tooltip.TooltipPopupPosition
import com.welbelio.zabano.presentation.common.tooltip.calculateTooltipPopupPosition
import com.welbelio.zabano.presentation.dictionary.DictionaryViewModel
import com.welbelio.zabano.presentation.review_practice.components.FlashCardItem
import com.welbelio.zabano.presentation.review_practice.components.reelsStyle.composables.PlayerViewDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Screen entry point, with the drawer wrapped around the catalog content. The drawer body comes
 * from the view model's selected card, and the main body waits for statistics from the catalog
 * view model before drawing anything.
 */
@OptIn(
    ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class
)
@Composable
fun ReviewPractice(
    viewModelCatalog: CatalogViewModel,
    model: ReviewPracticeViewModel = hiltViewModel(),
    navigate: (showSignUpDialog: Boolean) -> Unit,
    menuNavigation: (String) -> Unit,
    onNavigateToReview: (() -> Unit)? = null
) {
    // Both flows are collected as State, so any new catalog or review-practice value recomposes
    // this screen and everything it passes these states to.
    val applicationState = viewModelCatalog.applicationState.collectAsState()
    val FlashCardState = model.reviewPracticeState.collectAsState()
    // One drawer state is shared by the back handler, the player effect, the drawer content and
    // the list rows, so closing it from any of them is seen everywhere.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    // Handle back button
    BackHandler(enabled = drawerState.isOpen) {
        // The back handler is enabled only while the drawer is open, so back first closes the
        // drawer and otherwise falls through to normal navigation.
        scope.launch {
            closeDrawerOnBack(model, drawerState)
        }
    }

    // Lifecycle management for player
    LaunchedEffect(drawerState.isClosed) {
        // Keyed on isClosed, this runs on first composition and again whenever the drawer moves
        // into or out of the closed state; each time it releases the player only if it is playing.
        if (model.player.isPlaying) {
            model.releasePlayer()
        }
    }

    // Tooltip state variables
    val coroutinescope = rememberCoroutineScope()
    // These three states live at screen level and are shared by every word in the drawer, so the
    // last tapped word overwrites what any open tooltip shows.
    val toolTipWord = remember { mutableStateOf("") }
    val toolTipMeaning = remember { mutableStateOf("") }
    val toolTipId = remember { mutableStateOf("") }

    // The second coroutine scope goes into the drawer for the remove action, while coroutinescope
    // drives the word tooltips and pronunciation.
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet(drawerContainerColor = MaterialTheme.colorScheme.background) {
                ReviewPracticeDrawerContent(
                    FlashCardState,
                    model,
                    context,
                    toolTipMeaning,
                    toolTipWord,
                    toolTipId,
                    coroutinescope,
                    scope,
                    drawerState
                )
            }
        }, drawerState = drawerState
    ) {
        // Until statistics are present, the drawer body draws nothing.
        val statistics = applicationState.value.statistics

        // Handle loading statistics
        if (statistics == null && FlashCardState.value.uiState == ReviewPracticeUIState.Ready) {
            // The statistics fetch is requested only when there are none yet and the review state
            // reports Ready; in any other state nothing is drawn and nothing is requested.
            viewModelCatalog.get_Statistics()
        }
        // Render content when statistics are available
        else if (statistics != null) {
            // Once statistics exist, the review content sits inside the catalog layout, which
            // receives the menu navigation callback.
            CatalogLayout(
                menuNavigation = menuNavigation
            ) {
                ReviewPracticeContent(
                    statistics = statistics,
                    reviewPracticeViewModel = model,
                    drawerState = drawerState,
                    onNavigateToReview = onNavigateToReview,
                    applicationState = applicationState,
                    viewModelCatalog = viewModelCatalog,
                    navigate = navigate
                )
            }
        }
    }
}

/**
 * Suspends until the drawer has finished closing.
 */
@OptIn(ExperimentalMaterial3Api::class)
private suspend fun closeDrawerOnBack(
    model: ReviewPracticeViewModel, drawerState: DrawerState
) {
    drawerState.close()
}

/**
 * Draws the drawer for the currently selected flashcard: a 16:9 video with the sentence words laid
 * over it, the card texts, and pronounce and remove buttons.
 */
@Composable
private fun ReviewPracticeDrawerContent(
    flashCardState: State<ReviewPracticeState>,
    reviewPracticeViewModel: ReviewPracticeViewModel,
    context: android.content.Context,
    toolTipMeaning: MutableState<String>,
    toolTipWord: MutableState<String>,
    toolTipId: MutableState<String>,
    coroutinescope: CoroutineScope,
    scope: CoroutineScope,
    drawerState: DrawerState
) {
    // With no selected card, the drawer composes empty.
    val card = flashCardState.value.selectedFlashCard ?: return
    // The PlayerView is created once and kept across recompositions, so AndroidView always hosts
    // the same view instance.
    val playerView = remember { PlayerView(context) }
    // The view model's player is attached when the view enters composition. Whatever
    // PlayerViewDisposable returns serves as the effect's cleanup when the view leaves.
    DisposableEffect(playerView) {
        playerView.player = reviewPracticeViewModel.player
        PlayerViewDisposable(playerView)
    }
    Column(
        modifier = Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The sentence's words lie over the video, each opening its tooltip.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            AndroidView(factory = { playerView }, modifier = Modifier.fillMaxSize())
            // Each of these helpers returns a composable lambda, and the trailing call runs it in
            // place; this one gets the Box scope so it can place the words over the video.
            ReviewPracticeFlowRowContent(
                this, flashCardState, reviewPracticeViewModel, toolTipMeaning, toolTipWord, toolTipId, coroutinescope
            )()
        }
        // The card's sentence text, its translation and the word's translation are drawn in that
        // order under the video.
        ReviewPracticeFlashCardText(card)()
        ReviewPracticeFlashCardTranslation(card)()
        ReviewPracticeWordTranslationText(card)()
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The action is built at click time and run at once on coroutinescope, the same scope
            // the tooltips use.
            IconButton(onClick = { ReviewPracticePronounceAction(coroutinescope, reviewPracticeViewModel, card)() }) {
                Icon(painter = painterResource(R.drawable.sound_icon), contentDescription = "pronounce")
            }
            // Removal gets the drawer state and the outer scope, unlike pronunciation.
            IconButton(
                onClick = { ReviewPracticeRemoveAction(scope, reviewPracticeViewModel, card, drawerState)() },
                content = ComposableSingletonsReviewPracticeKt.`lambda-1`
            )
        }
    }
}

/**
 * Forwards everything to ReviewPracticeColumnContent and replaces a null onNavigateToReview with a
 * no-op, so callers further down never deal with null.
 */
@Composable
private fun ReviewPracticeContent(
    statistics: Statistics,
    reviewPracticeViewModel: ReviewPracticeViewModel,
    drawerState: DrawerState,
    onNavigateToReview: (() -> Unit)? = null,
    applicationState: State<CatalogState>,
    viewModelCatalog: CatalogViewModel,
    navigate: (showSignUpDialog: Boolean) -> Unit,
) {
    ReviewPracticeColumnContent(
        statistics = statistics,
        reviewPracticeViewModel = reviewPracticeViewModel,
        onNavigateToReview = onNavigateToReview ?: {},
        drawerState = drawerState,
        applicationState = applicationState,
        viewModelCatalog = viewModelCatalog,
        navigate = navigate
    )
}


/**
 * Draws one row of a paged flashcard list. The tab index chooses which pair of remove and
 * pronounce launchers the row's callbacks call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FlashCardListItem(
    flashCards: LazyPagingItems<FlashCard>,
    index: Int,
    tabIndex: Int,
    drawerState: DrawerState,
    reviewPracticeViewModel: ReviewPracticeViewModel,
    applicationState: State<CatalogState>,
    viewModelCatalog: CatalogViewModel,
    scope: CoroutineScope,
){
    // A placeholder not loaded yet draws nothing.
    val card = flashCards[index] ?: return
    // Tab 0 uses the One launchers and any other tab the Two launchers. Selecting the card is the
    // same on both and stores it in the view model for the drawer to read.
    if (tabIndex == 0) {
        FlashCardItem(
            flashCard = card,
            drawerState = drawerState,
            setSelectedFlashcard = { reviewPracticeViewModel.setSelectFlashCard(card) },
            removeFlashCard = { launchCloseDrawerAndRemoveFlashCardOne(scope, reviewPracticeViewModel, card, drawerState) },
            prnounceWord = { launchPlayPronunciationOne(scope, reviewPracticeViewModel, card) }
        )
    } else {
        FlashCardItem(
            flashCard = card,
            drawerState = drawerState,
            setSelectedFlashcard = { reviewPracticeViewModel.setSelectFlashCard(card) },
            removeFlashCard = { launchCloseDrawerAndRemoveFlashCardTwo(scope, reviewPracticeViewModel, card, drawerState) },
            prnounceWord = { launchPlayPronunciationTwo(scope, reviewPracticeViewModel, card) }
        )
    }
}

/**
 * Shows the search-miss message when the view model's search query is non-empty, and the no-cards
 * message otherwise.
 */
@Composable
private fun FlashCardEmptyItem(reviewPracticeViewModel: ReviewPracticeViewModel){
    EmptyStateContents(withSearch = reviewPracticeViewModel.querySerach.isNotEmpty())
}

/**
 * Draws one tappable subtitle word for the flashcard player. A tap fills the shared tooltip states
 * from the word and then shows a popup placed next to the word.
 */
@Composable
fun WordTooltipRendererFlashcard(
    item: Word,
    toolTipMeaning: MutableState<String>,
    toolTipWord: MutableState<String>,
    toolTipId: MutableState<String>,
    player: Player,
    highlightWord: String,
    getPronunciation: (item: String) -> Unit,
    subtitleItem: SubtitleItem,
) {
    // Each word keeps its own visibility flag, while the word, id and meaning texts it shows are
    // the shared ones passed in.
    val showTooltip = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val tooltipPosition = remember { mutableStateOf(TooltipPopupPosition()) }
    // The root view is read so the popup position can be worked out against the whole window, not
    // just this composable.
    val rootView = LocalView.current.rootView

    // Each layout pass recomputes the popup position from the word's current coordinates, so the
    // popup follows the word when it moves.
    Box(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            tooltipPosition.value = calculateTooltipPopupPosition(rootView, coordinates)
        }
    ) {
        Box {
            // The word is drawn with two trailing spaces between words. Its color is primary while
            // its tooltip is open or when its text equals highlightWord, and the background color
            // otherwise; for example, with highlightWord "run" the word "run" stays highlighted
            // even when closed.
            Text(
                text = item.text + "  ",
                modifier = Modifier.clickable {
                    showTooltip.value = false
                    scope.launch {
                        toolTipWord.value = item.text ?: ""
                        toolTipId.value = item.id?.toString() ?: ""
                        // The shared toolTipMeaning is cleared first, so it holds only the
                        // meanings of this word. Each definition goes on its own line as "- def".
                        toolTipMeaning.value = ""
                        item.meaning?.forEach { meaning ->
                            toolTipMeaning.value += "- ${meaning.def} \n"

                        }
                        showTooltip.value = true
                    }
                },
                style = MaterialTheme.typography.titleLarge.copy(
                    color = if (showTooltip.value.not() && item.text != highlightWord) MaterialTheme.colorScheme.background else MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                )
            )

            // Tooltip popup
            if (showTooltip.value) {
                // The dismiss request toggles the flag, and since the popup exists only while the
                // flag is true, this sets it to false. Pronounce sends the shared word text to
                // getPronunciation, and the tooltip is opened with learned set to true.
                TooltipPopup(
                    position = tooltipPosition.value,
                    backgroundColor = MaterialTheme.colorScheme.onBackground,
                    onDismissRequest = { showTooltip.value = showTooltip.value.not() },
                    content = {
                        WordPlayerTooltipWithDetail(
                            word = toolTipWord.value,
                            phrase = toolTipMeaning.value,
                            id = toolTipId.value,
                            pos = item.pt ?: "",
                            subtitleItem = subtitleItem,
                            onDismiss = { showTooltip.value = false },
                            onPronounce = {
                                getPronunciation(toolTipWord.value)
                            },
                            {},
                            learned = true
                        )
                    }
                )
            }
        }
    }

}

/**
 * The dictionary version of the word renderer. It fills the same shared states on tap, but
 * pronunciation goes through DictionaryPronunciationClick with the dictionary view model, and it
 * uses fixed black and white colors.
 */
@Composable
fun WordTooltipRendererDictionary(
    item: Word,
    toolTipMeaning: MutableState<String>,
    toolTipWord: MutableState<String>,
    toolTipId: MutableState<String>,
    viewModel: DictionaryViewModel,
    subtitleItem: SubtitleItem,
) {
    val showTooltip = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val tooltipPosition = remember { mutableStateOf(TooltipPopupPosition()) }
    val rootView = LocalView.current.rootView
    Box(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            tooltipPosition.value = calculateTooltipPopupPosition(rootView, coordinates)
        }
    ) {
        Box {
            // Here the color depends only on the tooltip: primary while it is open and black
            // otherwise, with no highlighted word.
            Text(
                text = item.text + "  ",
                modifier = Modifier.clickable {
                    // This has the same hide-then-show order as the flashcard version, and the
                    // shared text is likewise cleared before the meanings are added.
                    showTooltip.value = false
                    scope.launch {
                        toolTipWord.value = item.text ?: ""
                        toolTipId.value = item.id?.toString() ?: ""
                        toolTipMeaning.value = ""
                        item.meaning?.forEach { meaning ->

                            toolTipMeaning.value += "- ${meaning.def} \n"

                        }
                        showTooltip.value = true
                    }
                },
                style = MaterialTheme.typography.titleLarge.copy(
                    color = if (showTooltip.value) MaterialTheme.colorScheme.primary else Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                )
            )

            // Tooltip popup
            if (showTooltip.value) {
                // The popup background is fixed white instead of a theme color. The pronounce
                // callback is built from the scope, the view model and the shared word state.
                TooltipPopup(
                    position = tooltipPosition.value,
                    backgroundColor = Color.White,
                    onDismissRequest = { showTooltip.value = showTooltip.value.not() },
                    content = {
                        WordPlayerTooltipWithDetail(
                            word = toolTipWord.value,
                            phrase = toolTipMeaning.value,
                            id = toolTipId.value,
                            pos = item.pt ?: "",
                            subtitleItem = subtitleItem,
                            onDismiss = { showTooltip.value = false },
                            onPronounce = DictionaryPronunciationClick(scope, viewModel, toolTipWord),
                            {},
                            learned = true
                        )
                    }
                )
            }
        }
    }
}

/**
 * Shows one tab's paged flashcards with pull-to-refresh, an empty-state row and a button that
 * leads on to the review.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun FlashCardPaginationList(
    tabIndex: Int,
    drawerState: DrawerState,
    reviewPracticeViewModel: ReviewPracticeViewModel,
    applicationState: State<CatalogState>,
    viewModelCatalog: CatalogViewModel,
    navigate: (showSignUpDialog: Boolean) -> Unit,
) {
    // Nothing is drawn until the learning flow in the review state is non-null.
    val flashCards = reviewPracticeViewModel.reviewPracticeState.collectAsState()

    val scrollState = remember { mutableStateOf(0f) }
    val lastScrollState = remember { mutableStateOf(0f) }
    val scope = rememberCoroutineScope()
    if (flashCards.value.flashCardsLearning != null) {

        // Tab 0 collects the learning cards and any other tab the learned cards. A new paging
        // collection is bound whenever the tab changes.
        val flashCardLazyPagingItems = if (tabIndex == 0) {
            flashCards.value.flashCardsLearning!!.collectAsLazyPagingItems()
        } else {
            flashCards.value.flashCardsLearned!!.collectAsLazyPagingItems()
        }
        // The pull indicator counts as refreshing while the refresh load is Loading, and a pull
        // asks the same paging items to reload from the start.
        val refreshing = flashCardLazyPagingItems.loadState.refresh is LoadState.Loading
        val pullRefreshState = rememberPullRefreshState(refreshing, {
            flashCardLazyPagingItems.refresh()

        })
        // When a load is running or has failed, the helper draws the shimmer or retry button
        // itself and returns false, so the list and button below are skipped.
        val state = handlePagingResultFlashCard(flashcards = flashCardLazyPagingItems)
        if (state) {
            Box(
                modifier = Modifier.pullRefresh(pullRefreshState)
            ) {
                LazyColumn(
                    contentPadding = PaddingValues(Dimens.ExtraSmallPadding2),
                    verticalArrangement = Arrangement.spacedBy(Dimens.MediumPadding1),
                ) {
                    // The whole paging list goes with the index, so FlashCardListItem reads its
                    // card through it and further pages load as rows are shown.
                    items(flashCardLazyPagingItems.itemCount) {
                        FlashCardListItem(
                            flashCards = flashCardLazyPagingItems,
                            index = it,
                            tabIndex = tabIndex,
                            drawerState = drawerState,
                            reviewPracticeViewModel = reviewPracticeViewModel,
                            applicationState = applicationState,
                            viewModelCatalog = viewModelCatalog,
                            scope = scope,
                        )
                    }

                    // With zero loaded items after a successful refresh, a single empty-state row
                    // takes the list's place.
                    if (flashCardLazyPagingItems.itemCount == 0) {
                        item {
                            FlashCardEmptyItem(
                                reviewPracticeViewModel
                            )
                        }
                    }
                }
                // The indicator reads the refresh load state directly and sits at the top center
                // over the list.
                PullRefreshIndicator(
                    flashCardLazyPagingItems.loadState.refresh is LoadState.Loading,
                    pullRefreshState,
                    Modifier.align(Alignment.TopCenter)
                )
                // The bottom button appears only when the tab has at least one loaded card.
                val totalItems = flashCardLazyPagingItems.itemCount
                // Opens this tab's cards as reels: the learned ones on the second tab.
                if (totalItems > 0) {
                    Button(
                        onClick = { navigate(tabIndex != 0) },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(16.dp)
                    ) {
                        Text(text = "مرور")
                    }
                }
            }
        }
    }
}

/**
 * Turns a paging list's load state into a yes or no for drawing the list, and draws a placeholder
 * itself when the answer is no.
 */
@Composable
fun handlePagingResultFlashCard(
    flashcards: LazyPagingItems<FlashCard>,
): Boolean {

    // The first error found, checking refresh, then prepend, then append, is kept; without any
    // error the value is false.
    val error = when {
        flashcards.loadState.refresh is LoadState.Error -> flashcards.loadState.refresh as LoadState.Error
        flashcards.loadState.prepend is LoadState.Error -> flashcards.loadState.prepend as LoadState.Error
        flashcards.loadState.append is LoadState.Error -> flashcards.loadState.append as LoadState.Error
        else -> false
    }

    when {

        // A refresh in progress comes before any error, so a retry started from the refresh button
        // shows the shimmer again instead of the button.
        flashcards.loadState.refresh is LoadState.Loading -> {
            ShimmerEffectFlashCards()
            return false
        }

        // An error in any of the three loads, including a failed append after pages have already
        // loaded, hides the whole list behind a refresh button that retries from the start.
        error is LoadState.Error -> {

            RefreshBtn { flashcards.refresh() }

            return false
        }

        error != false -> {
            EmptyStateContents()

            return false
        }

        else -> {
            // True when refresh is not loading and no load has failed; only then does the caller
            // draw the list.
            return true
        }
    }
}

/**
 * Draws an illustration and message for an empty list. It is forced right-to-left whatever the
 * device direction, and the extra intro text is added when this is not a search result.
 */
@Composable
fun EmptyStateContents(
    withSearch: Boolean = false, modifier: Modifier = Modifier
) {
    // Under the forced right-to-left direction, TextAlign.End in the message below lines up on the
    // left edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {


            Image(
                painter = painterResource(id = R.drawable.empy),
                contentDescription = "Empty State Illustration",
                modifier = Modifier
                    .width(150.dp)
                    .height(150.dp),
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // withSearch picks between the two messages: the first when a search returned
                // nothing, the second when no cards exist.
                Text(
                    text = if (withSearch) "جستجوی شما نتیجه ای نداشت" else "هنوز واژه\u200cای را برای مرور اضافه نکردید!",
                    color = MaterialTheme.colorScheme.onBackground,
                    textAlign = TextAlign.End,
                    lineHeight = 1.11.em,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The gray intro string resource appears only in the no-search case.
                if (!withSearch) {
                    Text(
                        text = stringResource(id = R.string.default_intro_empty_content),
                        modifier = Modifier,
                        color = Color(0xFF9CA3AF),
                        textAlign = TextAlign.Center,
                        lineHeight = 1.11.em,
                        style = MaterialTheme.typography.bodyMedium
                    )

                }

            }
        }
    }
}
/**
 * Draws a full-width solid bar, 2.dp tall in the primary color by default.
 */
@Composable
fun CustomIndicator(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.primary,
    height: Dp = 2.dp
) {
    // The height and width are set before the background, so the color fills exactly that bar on
    // top of any modifier passed in.
    Box(
        modifier =modifier

            .height(height)
            .fillMaxWidth()
            .background(color)
    )
}
