/*
 * Lists movies from a paging source as tappable rows that each hold a thumbnail and a title, and
 * hands the tapped movie to navigateToDetails.
 */
package com.welbelio.zabano.presentation.searchs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import com.welbelio.zabano.domain.model.Movie
import com.welbelio.zabano.presentation.Dimens

/**
 * The search results, one row per film as the pages load; tapping a row opens its details.
 */
@Composable
fun ContentsList(
    contents: LazyPagingItems<Movie>,
    navigateToDetails: (Movie) -> Unit
) {
    LazyColumn(verticalArrangement = Arrangement.spacedBy(Dimens.MediumPadding1)) {
        // Uses the count rather than a list, so a row slot exists for every item the paging source
        // reports, and indexing contents tells the pager which positions are being shown.
        items(count = contents.itemCount) { index ->
            contents[index]?.let { movie ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { navigateToDetails(movie) }
                        .padding(horizontal = Dimens.MediumPadding1),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.MediumPadding1)
                ) {
                    // Loads the movie's image asynchronously into a fixed 64 dp square.
                    AsyncImage(model = movie.image, contentDescription = null, modifier = Modifier.size(64.dp))
                    Text(text = movie.title, style = MaterialTheme.typography.titleMedium)
                }
            }
        }
    }
}
