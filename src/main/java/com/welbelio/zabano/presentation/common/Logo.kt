package com.welbelio.zabano.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.R

/**
 * The app logo as shown at the top of the login screens.
 */
@Composable
fun Logo(modifier: Modifier = Modifier) {
    // The 120 dp size comes after the caller's modifier, so any size the caller already set takes
    // precedence.
    Image(
        painter = painterResource(id = R.drawable.logo),
        contentDescription = "logo",
        modifier = modifier.size(120.dp)
    )
}
