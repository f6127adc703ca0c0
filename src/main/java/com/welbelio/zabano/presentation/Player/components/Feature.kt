/*
 * Draws a pill-shaped icon button: a row clipped to a fully rounded shape, filled with bg and
 * padded, holding an IconButton that calls onclick. The icon comes from a drawable resource id, an
 * ImageVector, or both. The two checks are independent, so passing both draws both icons inside
 * the same button, and passing neither leaves the button empty.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun Feature(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    vector: ImageVector? = null,
    tint: Color = Color.White,
    bg: Color = MaterialTheme.colorScheme.primary,
    onclick: () -> Unit = {}
) {
    // Clipping comes before background so the fill takes the rounded shape, and padding comes
    // after it so the padded margin is filled too. A 200.dp radius is clamped to half the size, so
    // the ends are fully round for any height up to 400.dp.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(200.dp))
            .background(bg)
            .padding(4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onclick) {
            // painterResource resolves the id during composition, so an id that names no drawable
            // fails there rather than on click.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = "Feature icon",
                    tint = tint
                )
            }
            if (vector != null) {
                Icon(
                    imageVector = vector,
                    contentDescription = "Feature icon",
                    tint = tint
                )
            }
        }
    }
}
