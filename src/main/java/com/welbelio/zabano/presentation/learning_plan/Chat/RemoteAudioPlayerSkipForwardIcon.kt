/*
 * Draws a 24 dp forward-30 icon tinted with the constructor's color, called from composable code
 * through the invoke operator.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forward30
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class RemoteAudioPlayerSkipForwardIcon(private val primaryColor: Color) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Forward30,
            contentDescription = "Skip forward",
            modifier = Modifier.size(24.dp),
            tint   = primaryColor,
        )
    }
}
