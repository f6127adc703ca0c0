/*
 * Wraps a navigation callback as a composable lambda that draws a back-arrow icon button. A tap
 * runs the callback, and the icon has no content description.
 */
package com.welbelio.zabano.presentation.learning_plan

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class ConversationBackButton(
    private val backnav: () -> Unit
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        IconButton(
            onClick = { backnav() },
            content = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null) }
        )
    }
}
