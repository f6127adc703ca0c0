package com.welbelio.zabano.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Stands where the onboarding animation named fileName plays: a plain filled circle, since the
 * app bundles no animation player.
 */
@Composable
fun DotLottiePreview(fileName: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(160.dp)
            .background(MaterialTheme.colorScheme.primaryContainer, CircleShape)
    )
}
