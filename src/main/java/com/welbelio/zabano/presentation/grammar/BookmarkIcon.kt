/*
 * Draws a bookmark icon, filled when the flag is true and outlined otherwise, tinted with the
 * theme's onBackground color.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun BookmarkIcon(isBookmarked: Boolean) {
    // Icon returns Unit, so this return only ends the composable.
    return Icon(
        imageVector = if (isBookmarked) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
        contentDescription = "Bookmark",
        tint = MaterialTheme.colorScheme.onBackground
    )
}
