/*
 * Renders the review-practice screen body: a two-tab row whose labels carry the learning and
 * learned word counts, the flashcard header, and then a section chosen by the view model's UI
 * state. The selected tab index lives only in this composable and flows down to the tab indicator
 * and to FlashCardPaginationList. The drawer state, catalog state, catalog view model and navigate
 * callback are not used here. They are only forwarded to that list.
 */
package com.welbelio.zabano.presentation.review_practice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.welbelio.zabano.data.remote.dto.responses.Statistics
import com.welbelio.zabano.presentation.catalog.CatalogState
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.common.ShimmerEffectFlashCards
import com.welbelio.zabano.presentation.review_practice.components.FlashCardHeader

@Composable
fun ReviewPracticeColumnContent(
    statistics: Statistics,
    reviewPracticeViewModel: ReviewPracticeViewModel,
    onNavigateToReview: () -> Unit,
    drawerState: DrawerState,
    applicationState: State<CatalogState>,
    viewModelCatalog: CatalogViewModel,
    navigate: (Boolean) -> Unit
) {
    // Kept by remember across recompositions but not across configuration changes. A value of 0
    // selects the first tab.
    var tabIndex by remember { mutableStateOf(0) }

    // Order matters: index 0 carries statistics.learning_words and index 1 carries learned_words,
    // and tabIndex refers to these positions. The labels are rebuilt on each recomposition, so new
    // counts show up at once.
    val tabList = listOf("در حال یادگیری ${statistics.learning_words}", "یادگرفته شده ${statistics.learned_words}")
    Column(modifier = Modifier
        .fillMaxWidth()) {

        TabRow(
            selectedTabIndex = tabIndex,
            backgroundColor = MaterialTheme.colorScheme.background,
            indicator = {
                ReviewPracticeTabIndicator(tabPositions = it, selectedTabIndex = tabIndex)
            }) {
            // A tab click only sets tabIndex. The recomposition that follows moves the indicator
            // and passes the new index to the list below.
            tabList.forEachIndexed { index, title ->
                Tab(
                    selected = tabIndex == index,
                    onClick = { tabIndex = index },
                    text = { Text(text = title) }
                )
            }
        }


        FlashCardHeader(
            viewModel = reviewPracticeViewModel,
            onNavigateToReview = onNavigateToReview
        )
        // collectAsState subscribes to the view model's state flow. Each new state recomposes this
        // block and picks the branch again.
        val reviewPracticeState by reviewPracticeViewModel.reviewPracticeState.collectAsState()
        // Initial and Loading both show the shimmer placeholder. Failed offers a retry that
        // reloads both lists.
        when (reviewPracticeState.uiState) {
            ReviewPracticeUIState.Initial,
            ReviewPracticeUIState.Loading -> {
                ShimmerEffectFlashCards()
            }
            ReviewPracticeUIState.Ready -> {
                // The Ready branch is the only one that receives the tab index and the forwarded
                // parameters.
                FlashCardPaginationList(
                    tabIndex = tabIndex,
                    drawerState = drawerState,
                    reviewPracticeViewModel = reviewPracticeViewModel,
                    applicationState = applicationState,
                    viewModelCatalog = viewModelCatalog,
                    navigate = navigate
                )
            } ReviewPracticeUIState.Failed -> {
                RefreshBtn(onClick = { reviewPracticeViewModel.refreshFlashCardDataSource() })
            }
            else -> {}
        }

    }
}
