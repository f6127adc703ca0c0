/*
 * Shows the word categories screen inside CatalogLayout, with a back button and title above
 * content chosen by the word learning UI state. Initial and loading show three shimmer
 * placeholders, and failure shows a refresh button that asks WordLearningViewModel to fetch again.
 * Ready lists the categories as cards. Tapping a card hands its category to onCategoryClick, while
 * the menu and the back button go to the caller's callbacks.
 */
package com.welbelio.zabano.presentation.word_learning

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.welbelio.zabano.R
import com.welbelio.zabano.domain.model.WordCategory
import com.welbelio.zabano.presentation.catalog.CatalogViewModel
import com.welbelio.zabano.presentation.common.Layouts.CatalogLayout
import com.welbelio.zabano.presentation.common.RefreshBtn
import com.welbelio.zabano.presentation.common.WordCategoryCardShimmerEffect

/**
 * Word categories screen inside the catalog layout. The categories come from WordLearningViewModel;
 * choosing one hands it to onCategoryClick. viewModel is the catalog view model the catalog screens
 * share.
 */
@Composable
fun WordLearningList(
    viewModel: CatalogViewModel,
    onCategoryClick: (WordCategory) -> Unit,
    onMenuItemClick: (String) -> Unit,
    onNavigateUp: () -> Unit,
    wordLearningViewModel: WordLearningViewModel = hiltViewModel()
) {
    // Collected for as long as the composable is shown, and each new value recomposes the branch
    // below.
    val state by wordLearningViewModel.applicationState.collectAsState()

    // Menu selections in the catalog layout are forwarded to onMenuItemClick.
    CatalogLayout(menuNavigation = onMenuItemClick) {
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onNavigateUp) {
                    Icon(
                        imageVector = Icons.Filled.ArrowForward,
                        contentDescription = "arrow back",
                        modifier = Modifier.size(24.dp)
                    )
                }
                Text(
                    text = stringResource(id = R.string.categories),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
            }

            // Initial and Loading share one branch, so a request that has not started looks the
            // same as one in progress.
            when (state.wordLearningUIState) {
                WordLearningUiState.Initial, WordLearningUiState.Loading -> {
                    // The placeholder count is fixed at three, whatever number of categories later
                    // arrives.
                    repeat(3) {
                        // The spacer comes before each placeholder, giving 4 dp above the first
                        // one and between each pair.
                        Spacer(modifier = Modifier.height(4.dp))
                        WordCategoryCardShimmerEffect()
                    }
                }

                // A tap calls fetchData again, and the screen then follows whatever state the view
                // model emits.
                WordLearningUiState.Failed -> RefreshBtn(onClick = { wordLearningViewModel.fetchData() })

                WordLearningUiState.Ready -> LazyColumn(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // A null category list in the Ready state draws an empty list instead of
                    // failing.
                    items(state.wordCategories.orEmpty()) { category ->
                        WordCategoryCard(category = category, onClick = { onCategoryClick(category) })
                    }
                }
            }
        }
    }
}

/**
 * One category: its image, title and description; a tap anywhere on the card chooses it.
 */
@Composable
private fun WordCategoryCard(category: WordCategory, onClick: () -> Unit) {
    // clickable sits on the card's modifier, so the whole card, padding included, is one tap
    // target.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp)
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = category.image,
                contentDescription = category.title,
                modifier = Modifier
                    .size(64.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(
                    text = category.title,
                    style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
                )
                Text(
                    text = category.description,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2
                )
            }
        }
    }
}
