/*
 * Draws one movie card of the grammar catalog, 160dp wide. It has a cropped 160 by 100dp image, a
 * one-line title and a bookmark button. A tap elsewhere on the card calls navigate with the movie,
 * and the bookmark tap calls toggleVideoBookmark on the shared view model.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.welbelio.zabano.domain.model.Movie

/**
 * A video of the grammar screen: its picture and title with a bookmark toggle; a tap opens it.
 */
@Composable
fun MovieItemGrammar(
    modifier: Modifier = Modifier,
    movie: Movie,
    viewModel: GrammarViewModel,
    navigate: (Movie) -> Unit,
) {
    // The whole grammar state is collected here, so any state change recomposes this card, not
    // only bookmark changes.
    val state by viewModel.grammarState.collectAsState()
    Column(
        modifier = modifier
            .width(160.dp)
            .padding(4.dp)
            .clickable { navigate(movie) }
    ) {
        AsyncImage(
            model = movie.movieImage,
            contentDescription = movie.movieTitle,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .width(160.dp)
                .height(100.dp)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title the space left beside the button, cutting a long title
            // with an ellipsis so the bookmark is never pushed out.
            Text(
                text = movie.movieTitle,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onBackground
            )
            // The flag lives on the movie, which a toggle flips; reading bookmarks subscribes this
            // item to the toggles.
            val isBookmarked = state.bookmarks.let { movie.bookMark }
            // The IconButton consumes its own taps, so toggling the bookmark does not also trigger
            // the column's navigate.
            IconButton(onClick = { viewModel.toggleVideoBookmark(movie) }) {
                BookmarkIcon(isBookmarked = isBookmarked)
            }
        }
    }
}
