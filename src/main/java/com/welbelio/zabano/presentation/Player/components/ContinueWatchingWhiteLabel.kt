package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// ContinueWatchingWhiteLabel: "continue watching" button label in white
internal val ContinueWatchingWhiteLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "مشاهده ادامه ویدیو",
        style = MaterialTheme.typography.bodyMedium,
        color = Color.White,
    )
}
