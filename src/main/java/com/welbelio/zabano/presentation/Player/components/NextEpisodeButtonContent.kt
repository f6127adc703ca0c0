/*
 * Supplies the content of a next-episode button for a RowScope slot: an 18dp arrow, an 8dp gap,
 * then the label, all tinted onBackground.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The icon's null contentDescription leaves the text as the only label for screen readers. The
 * AutoMirrored arrow flips direction under a right-to-left layout.
 */
internal val NextEpisodeButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null,
        modifier = Modifier
            .size(18.dp),
        tint = MaterialTheme.colorScheme.onBackground,
    )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(
        text = "قسمت بعد",
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onBackground,
    )
}
