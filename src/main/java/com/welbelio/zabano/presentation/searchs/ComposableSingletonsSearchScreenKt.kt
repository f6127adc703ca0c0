/*
 * Holds one composable lambda that draws the filled forward-arrow icon at 24 dp; as a top-level
 * value it is built once and shared by every caller.
 */
package com.welbelio.zabano.presentation.searchs

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val `lambda-1`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowForward,
        contentDescription = "arrow back",
        modifier = Modifier.size(24.dp)
    )
}
