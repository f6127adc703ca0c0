package com.welbelio.zabano.presentation.Player.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * -**CancelIcon:** عمل کنسل/انصراف
 */
internal val CancelIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Cancel",
        tint = MaterialTheme.colorScheme.onBackground,
    )
}
