/*
 * Builds a clickable card 120 dp tall by stacking a cropped remote image, a translucent black
 * scrim and white text at the bottom left inside one Box. Press feedback rests on a single
 * remembered flag, and the same flag object goes to both the scale layer and the pointer handler.
 */
package com.welbelio.zabano.presentation.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A home screen card: the image behind a title, a description (left out when empty) and an icon.
 * A tap calls onClick; while pressed the card grows slightly.
 */
@Composable
fun FeatureCard(
    imageUrl: String,
    title: String,
    description: String,
    @DrawableRes iconId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the flag survives recomposition; it starts false, so the card first draws at
    // its normal size.
    val isPressed = remember { mutableStateOf(false) }
    // The scale layer comes before the clip, so the rounded outline is scaled with the content.
    // Keying pointerInput on onClick restarts the handler whenever a new callback is passed in.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
            .graphicsLayer(FeatureCardHoverScale(isPressed))
            .clip(RoundedCornerShape(16.dp))
            .pointerInput(onClick, FeatureCardPressHandler(isPressed, onClick))
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize()
        )
        // A 40% black scrim over the image keeps the white icon and text readable on light
        // pictures.
        Box(modifier = Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.4f)))
        Column(modifier = Modifier.align(Alignment.BottomStart).padding(12.dp)) {
            Icon(painter = painterResource(id = iconId), contentDescription = null, tint = Color.White, modifier = Modifier.size(24.dp))
            Text(text = title, color = Color.White, style = MaterialTheme.typography.titleMedium)
            // Only an empty string drops this line; a string of spaces still adds a row that looks
            // blank.
            if (description.isNotEmpty()) {
                Text(text = description, color = Color.White, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
