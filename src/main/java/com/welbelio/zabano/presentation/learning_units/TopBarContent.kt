/*
 * Renders a top app bar with an empty title and a back-arrow button that calls onNavigateBack. The
 * bar's container uses the theme's background color.
 */
package com.welbelio.zabano.presentation.learning_units

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * The opt-in is required because Material 3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TopBarContent(private val onNavigateBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(
                    onClick = onNavigateBack,
                    content = { Icon(Icons.Default.ArrowBack, contentDescription = null) }
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
        )
    }
}
