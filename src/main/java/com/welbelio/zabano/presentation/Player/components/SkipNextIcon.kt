package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// SkipNextIcon: Next/Skip Icon
internal val SkipNextIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.SkipNext,
        contentDescription = "Skip",
        tint = MaterialTheme.colorScheme.onBackground,
    )
}
