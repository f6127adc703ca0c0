package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Same layout as PreviousEpisodeButtonContent, an 18dp icon, an 8dp gap, then the label. The null
 * contentDescription relies on the "خروج" text for accessibility, so removing the text would leave
 * this control unlabeled.
 */
internal val ExitButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = null,
        modifier = Modifier
            .size(18.dp),
        tint = MaterialTheme.colorScheme.onBackground,
    )
    Spacer(modifier = Modifier.width(width = 8.dp))
    Text(
        text = "خروج",
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.onBackground,
    )
}
