package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.welbelio.zabano.R

/**
 * No tint is passed, so Icon uses its default tint from LocalContentColor and takes its color from
 * the surrounding content.
 */
internal val CloseIcon: @Composable () -> Unit = {
    // => Close button icon
    Icon(
        painter = painterResource(R.drawable.ic_close),
        // => Icon from resources
        contentDescription = "Close icon",
        // => Accessibility label for close button
    )
}
