/*
 * Renders one movie as a 150 dp poster card: a 2:3 cropped image with a bookmark toggle pinned to
 * its top-right corner, and the title plus an optional label underneath. The card keeps no state
 * of its own; the bookmark icon shows whatever isBookmarked the caller passes in and is redrawn
 * when the caller recomposes it.
 */
package com.welbelio.zabano.presentation.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.welbelio.zabano.domain.interfaces.Movie

/**
 * Poster card of one movie: a tap opens it through navigate, the bookmark icon shows isBookmarked
 * and calls onBookmarkClick. label, when not empty, is shown under the title.
 */
@Composable
fun MovieCart(
    movie: Movie,
    modifier: Modifier = Modifier,
    navigate: (Movie) -> Unit,
    isBookmarked: Boolean,
    onBookmarkClick: () -> Unit,
    label: String
) {
    // The modifier passed in comes before width and clickable, so callers can add to the card but
    // cannot widen it past 150 dp or take the tap away.
    Card(modifier = modifier.width(150.dp).clickable { navigate(movie) }) {
        // The Box stacks the bookmark button on top of the poster image.
        Box {
            // Width 150 dp at a 2:3 ratio gives a 225 dp tall poster; Crop fills that area and
            // trims whatever overflows.
            AsyncImage(
                model = movie.movieImage,
                contentDescription = movie.movieTitle,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f)
            )
            // The IconButton handles its own taps, so tapping the bookmark calls onBookmarkClick
            // rather than the card's navigate.
            IconButton(onClick = onBookmarkClick, modifier = Modifier.align(Alignment.TopEnd)) {
                // The filled icon shows when isBookmarked is true and the outlined one when false,
                // both in the primary color.
                Icon(
                    imageVector = if (isBookmarked) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                    contentDescription = "bookmark",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
        Column(modifier = Modifier.padding(8.dp)) {
            // One line with an ellipsis stops a long title from making cards in the same row
            // different heights.
            Text(
                text = movie.movieTitle,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // An empty label adds no line; CatalogBody always passes an empty label, so its cards
            // show only the title.
            if (label.isNotEmpty()) {
                Text(text = label, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
