/*
 * Draws a labelled icon button for the caption actions: the drawable sits inside an IconButton,
 * and the same description is used both for accessibility and as the visible label underneath.
 * Leaving tint null makes the icon follow the button's content color.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A caption action: a tinted drawable icon over its label. A null tint keeps the content color.
 */
@Composable
fun CaptionIcon(
    @DrawableRes icon: Int,
    enabled: Boolean,
    description: String,
    tint: Color? = null,
    size: Dp = 32.dp,
    onClick: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // When enabled is false the tap is ignored, and IconButton switches LocalContentColor to
        // its disabled color.
        IconButton(onClick = onClick, enabled = enabled) {
            // A null tint reads LocalContentColor inside the IconButton, so the icon dims with the
            // disabled state; an explicit tint stays the same whether or not the button is
            // enabled.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = description,
                modifier = Modifier.size(size),
                tint = tint ?: LocalContentColor.current
            )
        }
        // The label repeats the content description, so one string serves both screen readers and
        // the visible caption.
        Text(text = description, style = MaterialTheme.typography.bodySmall)
    }
}
