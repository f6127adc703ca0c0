package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welbelio.zabano.R

/**
 * Image applies no tint, so the speed drawable appears in its own colors rather than following the
 * theme.
 */
internal val SpeedIcon: @Composable () -> Unit = {
    // => Speed control icon
    Image(
        painter = painterResource(R.drawable.speed),
        // => Icon from resources
        contentDescription = "Speed",
        // => Accessibility label: "Speed"
    )
}
