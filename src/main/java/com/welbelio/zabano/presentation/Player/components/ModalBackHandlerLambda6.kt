package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// Lambda-6: Next/Skip Icon
internal val ModalBackHandlerLambda6: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.SkipNext,
        contentDescription = "Skip",
        tint = MaterialTheme.colorScheme.onBackground,
    )
}
