/*
 * Draws the forward-arrow icon for the roleplay controls. It rotates the back-arrow vector and
 * dims it when canGoNext is false.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp

internal class RoleplayNextIcon(
    private val canGoNext: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // canGoNext comes from the caller. When true, the icon keeps full onSurfaceVariant colour.
        val tint = if (canGoNext) {
            MaterialTheme.colorScheme.onSurfaceVariant
        } else {
            // 30% opacity marks the step as unavailable, the same dimming RoleplayBackIcon uses at
            // the first dialogue.
            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f)
        }

        // ArrowBack rotated by 180 degrees points forward, so both arrow icons use the same
        // vector.
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "\u0628\u0639\u062f\u06cc",
            modifier = Modifier
                .size(20.dp)
                .rotate(180f),
            tint = tint
        )
    }
}
