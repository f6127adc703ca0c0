package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Full-size loading state: a progress spinner in the middle of the available space.
 */
@Composable
fun LoadingScreenV3(modifier: Modifier = Modifier) {
    // fillMaxSize is added after the caller's modifier, so the spinner is centered in whatever
    // space that modifier leaves.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}
