/*
 * Draws a 24 dp replay-10 icon tinted with the color given at construction, invokable from
 * composable code like a function.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class RemoteAudioPlayerSkipBackwardIcon(private val primaryColor: Color) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Replay10,
            contentDescription = "Skip backward",
            modifier = Modifier.size(24.dp),
            tint   = primaryColor,
        )
    }
}
