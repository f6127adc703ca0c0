package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welbelio.zabano.R

/**
 * This uses one fixed description for both the enter and exit states, so it does not change when
 * fullscreen is toggled.
 */
internal val FullscreenIcon: @Composable () -> Unit = {
    // => Fullscreen toggle icon
    Image(
        painter = painterResource(R.drawable.fullscreen),
        // => Icon from resources
        contentDescription = "Enter/Exit fullscreen",
        // => Accessibility label for fullscreen
    )
}
