package com.welbelio.zabano.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Grey placeholders drawn in the shape of a card while its content loads.

@Composable
private fun PlaceholderBox(modifier: Modifier) {
    // surfaceVariant lets the placeholders follow the light or dark theme.
    Box(modifier = modifier.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp)))
}

/** Placeholder of an article card: an image beside two text lines. */
@Composable
fun ArticleCardShimmerEffect(modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        PlaceholderBox(Modifier.size(96.dp))
        Column(modifier = Modifier.padding(horizontal = 8.dp)) {
            PlaceholderBox(Modifier.fillMaxWidth().height(24.dp))
            Spacer(Modifier.height(8.dp))
            // At half width, the second bar reads as a shorter line of text.
            PlaceholderBox(Modifier.fillMaxWidth(0.5f).height(16.dp))
        }
    }
}

/** Placeholder of a flashcard: a word line above a meaning line. */
@Composable
fun FlashCardShimmerEffect(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        PlaceholderBox(Modifier.width(120.dp).height(24.dp))
        Spacer(Modifier.height(8.dp))
        PlaceholderBox(Modifier.fillMaxWidth().height(48.dp))
    }
}

/** Placeholder of a word category card. */
@Composable
fun WordCategoryCardShimmerEffect(modifier: Modifier = Modifier) {
    // The padding comes after the height and before the background in PlaceholderBox, so the grey
    // area is 112 dp high inside the 120 dp slot, with a 4 dp gap on each side.
    PlaceholderBox(modifier.fillMaxWidth().height(120.dp).padding(4.dp))
}
