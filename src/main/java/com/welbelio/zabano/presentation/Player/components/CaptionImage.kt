/*
 * Draws an image-based caption action: a fixed 32 dp drawable inside an IconButton, with its
 * description repeated as a label underneath. It mirrors CaptionIcon but applies no tint.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A caption action drawn in the image's own colors, over its label.
 */
@Composable
fun CaptionImage(
    @DrawableRes image: Int,
    enabled: Boolean,
    description: String,
    onClick: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(onClick = onClick, enabled = enabled) {
            // Image applies no tint, so the drawable keeps its own colors even when enabled is
            // false; only the button's click handling is disabled.
            Image(
                painter = painterResource(id = image),
                contentDescription = description,
                modifier = Modifier.size(32.dp)
            )
        }
        // The same description string serves as both the content description and the visible
        // label.
        Text(text = description, style = MaterialTheme.typography.bodySmall)
    }
}
