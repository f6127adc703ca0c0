package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// ContinueWatchingPrimaryLabel: "continue watching" button label in primary color
internal val ContinueWatchingPrimaryLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "مشاهده ادامه ویدیو",
        style = MaterialTheme.typography.bodyMedium,
        color = MaterialTheme.colorScheme.primary,
    )
}
