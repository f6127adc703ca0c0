package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.welbelio.zabano.R

/**
 * fillMaxSize makes the icon take the whole size of its parent, so the caller's container sets how
 * big it appears. The "Forward 10 seconds" description is the same one ArrowReturnIcon uses.
 */
internal val ArrowBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.arrow_back),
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
