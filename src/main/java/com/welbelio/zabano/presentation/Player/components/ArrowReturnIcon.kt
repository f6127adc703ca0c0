package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.welbelio.zabano.R

/**
 * This uses the arrow_return drawable but has the same "Forward 10 seconds" description as
 * ArrowBackIcon, so a screen reader cannot tell the two controls apart.
 */
internal val ArrowReturnIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.arrow_return),
        // => Icon from resources
        contentDescription = "Forward 10 seconds",
        // => Accessibility label: "Forward 10 seconds"
        modifier = Modifier
            .fillMaxSize(),
        // => Icon fills container
        tint = MaterialTheme.colorScheme.primary,
        // => Primary color tint
    )
}
