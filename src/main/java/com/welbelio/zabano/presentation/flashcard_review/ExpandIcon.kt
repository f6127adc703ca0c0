/*
 * Shows a rounded arrow that points up while expanded and down while collapsed, tinted with the
 * theme's muted onSurfaceVariant colour.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The content description is the same in both states; only the arrow direction reflects
 * isExpanded.
 */
@Composable
internal fun ExpandIcon(isExpanded: Boolean) = Icon(
    imageVector = if (isExpanded) Icons.Rounded.KeyboardArrowUp else Icons.Rounded.KeyboardArrowDown,
    contentDescription = "باز/بسته",
    tint = MaterialTheme.colorScheme.onSurfaceVariant
)
