package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * This has the same content as PreviousEpisodeButtonContent, arrow and label. Edits made to one are
 * not reflected in the other, so any change in wording or size has to be applied to both to keep
 * them matching.
 */
internal val PreviousEpisodeButtonContentCopy: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
        contentDescription = null,
        modifier = Modifier
            .size(18.dp),
        tint = MaterialTheme.colorScheme.onBackground,
    )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(
        text = "قسمت قبل",
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onBackground,
    )
}
