/*
 * Drives the grammar lessons from GrammarViewModel.grammarState. uiState chooses between a loading
 * screen, a retry button, the catalog and grammar list, and the chosen subcategory's page. The
 * same value enables the system back handler and picks the top bar's back action. Catalog movie
 * rows get navigate and the view model, and a subcategory tap hands the subcategory and its
 * grammar item to setSelectedSubCategory. The word sheet is owned here: its state and the selected
 * word are remembered at this level and passed down with a coroutine scope to the subcategory
 * items.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.welbelio.zabano.domain.model.Movie
import com.welbelio.zabano.presentation.Player.components.LoadingScreenV3
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.learning_plan.Chat.WordDetailsModal

/**
 * Grammar lessons: the grammar videos and the list of grammar items with their subcategories; a
 * subcategory opens its topics and examples, whose words open the word sheet. Back from a
 * subcategory returns to the list, back from the list leaves the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GrammarScreen(
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    navigate: (Movie) -> Unit,
    viewModel: GrammarViewModel = hiltViewModel(),
) {
    val state by viewModel.grammarState.collectAsState()
    val scope = rememberCoroutineScope()
    // Passed down with the sheet state and scope; the modal below shows whichever word this holds.
    val selectedWord = remember { mutableStateOf("") }
    // skipPartiallyExpanded makes the word sheet open fully rather than stopping at half height.
    val wordSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val selectedSubcategory = state.selectedGrammarSubcategory

    // Back is intercepted only on a subcategory page, where it returns to the list; in every other
    // state this handler is disabled.
    BackHandler(enabled = state.uiState == GrammarUiState.SelectedSubCategory) {
        viewModel.backToGrammarList()
    }
    // The modal is composed only while the sheet is visible, so hiding the sheet removes it.
    if (wordSheetState.isVisible) {
        WordDetailsModal(word = selectedWord.value, modalBottomSheetState = wordSheetState)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = state.selectedGrammarItem?.persian_name ?: "گرامر") },
                navigationIcon = {
                    if (state.uiState == GrammarUiState.SelectedSubCategory) {
                        // The back icon mirrors the BackHandler: on a subcategory it returns to
                        // the list, and elsewhere it calls onBackClick.
                        IconButton(onClick = { viewModel.backToGrammarList() }, content = lambda2)
                    } else {
                        IconButton(onClick = onBackClick, content = lambda1)
                    }
                }
            )
        }
    ) { padding ->
        val modifier = Modifier
            .padding(padding)
            .fillMaxSize()
        when (state.uiState) {
            // Initial and Loading share the loading screen, and Failed offers only a retry through
            // GrammarRefreshAction(viewModel).
            GrammarUiState.Initial, GrammarUiState.Loading -> LoadingScreenV3(modifier)
            GrammarUiState.Failed -> RefreshBtn(onClick = GrammarRefreshAction(viewModel))
            GrammarUiState.SelectedSubCategory -> LazyColumn(modifier = modifier) {
                if (selectedSubcategory != null) {
                    // GrammarSubcategoryItems returns a builder that is applied to this list's
                    // scope. With no selected subcategory, only the Next button is added.
                    GrammarSubcategoryItems(selectedSubcategory, scope, selectedWord, wordSheetState)(this)
                }
                item {
                    Button(
                        onClick = onNextClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) { Text(text = "بعدی") }
                }
            }
            GrammarUiState.Ready -> {
                // The paged flow is collected only while the Ready branch is composed, so leaving
                // for a subcategory stops the collection and returning starts a new one. A null
                // flow leaves just the catalog rows.
                val grammars = state.GrammarFlow?.collectAsLazyPagingItems()
                LazyColumn(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each catalog adds two items, its title and a horizontal row of its movies; a
                    // null catalog adds none.
                    state.catalog?.forEach { catalog ->
                        item {
                            Text(
                                text = catalog.title,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                style = MaterialTheme.typography.titleMedium,
                                color = MaterialTheme.colorScheme.onBackground
                            )
                        }
                        item {
                            LazyRow {
                                items(
                                    count = catalog.movies.size,
                                    key = MovieItemKey({ it.id }, catalog.movies),
                                    contentType = MovieItemContentType(NullItemKey, catalog.movies)
                                ) { index ->
                                    MovieRowItem(catalog.movies, index, viewModel, navigate)
                                }
                            }
                        }
                    }
                    if (grammars != null) {
                        items(count = grammars.itemCount) { index ->
                            val grammarItem = grammars[index] ?: return@items
                            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                                Text(
                                    text = grammarItem.persian_name,
                                    style = MaterialTheme.typography.titleMedium,
                                    color = MaterialTheme.colorScheme.primary
                                )
                                Text(
                                    text = grammarItem.persian_description,
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onBackground
                                )
                                // Subcategories are shown by their order field; sortedBy is
                                // stable, so equal orders keep their list order. A tap passes the
                                // subcategory together with its parent item to the view model.
                                grammarItem.subcategories.sortedBy { it.order }.forEach { subCategory ->
                                    Text(
                                        text = subCategory.name,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable { viewModel.setSelectedSubCategory(subCategory, grammarItem) }
                                            .padding(vertical = 8.dp),
                                        style = MaterialTheme.typography.bodyLarge,
                                        color = MaterialTheme.colorScheme.onBackground
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
