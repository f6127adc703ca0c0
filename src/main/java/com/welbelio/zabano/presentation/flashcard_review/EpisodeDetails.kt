/*
 * Shows an episode's movie title and episode name as a compact header, then a thick divider. Each
 * text line appears only when its field is non-null and is cut to one line with an ellipsis.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.FlashcardsEpisode

@Composable
fun EpisodeDetails(episode: FlashcardsEpisode) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        episode.movie_title?.let { movie_title ->
            Text(
                text = movie_title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The name uses a smaller, muted style so it reads as secondary to the title. If both
        // fields are null, the column is empty and only the divider shows.
        episode.name?.let { episodeName ->
            Text(
                text = episodeName,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    // The divider is emitted outside the Column, so the caller's layout places it. The primary
    // colour comes from the background modifier, not the divider's own colour.
    HorizontalDivider(
        modifier = Modifier.background(MaterialTheme.colorScheme.primary),
        thickness = 2.dp
    )
}
