/*
 * Holds ready-made composable lambdas that draw the icons and icon-plus-label rows of the
 * flashcard review screen, so callers can pass a stored lambda rather than build a new one at each
 * call. Each entry is an internal var in one object, so every reader gets the same instance, and
 * reassigning one changes it for all later reads. Several entries draw identical content.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by the flashcard review screen.
object ComposableSingletonsFlashcardReviewScreenKt {
    /**
     * Back arrow at 20dp tinted onSurface; "Back" is only its accessibility description, not
     * visible text.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(Icons.Rounded.ArrowBack, "Back", Modifier.size(
            20.dp), MaterialTheme.colorScheme.onSurface)
    }

    /**
     * A null description makes screen readers skip this search icon as decorative; no size is set,
     * so the icon's default size applies.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Icon(Icons.Rounded.Search, null, tint = MaterialTheme.colorScheme
            .onSurfaceVariant)
    }

    /**
     * The content description is a Persian string, so screen readers announce this close icon in
     * Persian while the back icons use English.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Icon(Icons.Rounded.Close, "پاک کردن", tint = MaterialTheme
            .colorScheme.onSurfaceVariant)
    }

    /**
     * Play-circle icon at 20dp in the primary color, with no description.
     */
    internal var lambda_4: @Composable () -> Unit = {
        Icon(Icons.Rounded.PlayCircle, null, Modifier.size(20.dp),
            MaterialTheme.colorScheme.primary)
    }

    /**
     * The RowScope receiver means this can only run inside a Row-scoped content slot; it draws an
     * icon, a 10dp gap, then a semibold bodySmall label.
     */
    internal var lambda_5: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.PlayArrow, null, Modifier.size(
            22.dp))
        Spacer(Modifier.width(10.dp))
        Text("مرور فلش کارت های امروز", fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodySmall)
    }

    /**
     * Draws the same content as lambda_1.
     */
    internal var lambda_6: @Composable () -> Unit = {
        Icon(Icons.Rounded.ArrowBack, "Back", Modifier.size(20.dp),
            MaterialTheme.colorScheme.onSurface)
    }

    /**
     * No tint or color is given, so the icon and the text both take the surrounding content color.
     */
    internal var lambda_7: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.VolumeUp, null, Modifier.size(
            18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Pronounce")
    }

    /**
     * Draws the same content as lambda_4.
     */
    internal var lambda_8: @Composable () -> Unit = {
        Icon(Icons.Rounded.PlayCircle, null, Modifier.size(20.dp),
            MaterialTheme.colorScheme.primary)
    }

    /**
     * Draws the same content as lambda_7.
     */
    internal var lambda_9: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.VolumeUp, null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Pronounce")
    }

    /**
     * Draws the same content as lambda_1.
     */
    internal var lambda_10: @Composable () -> Unit = {
        Icon(Icons.Rounded.ArrowBack, "Back", Modifier.size(
            20.dp), MaterialTheme.colorScheme.onSurface)
    }

    /**
     * Draws the same content as lambda_7.
     */
    internal var lambda_11: @Composable RowScope.() -> Unit = {
        Icon(Icons.Rounded.VolumeUp, null, Modifier.size(
            18.dp))
        Spacer(Modifier.width(8.dp))
        Text("Pronounce")
    }
}
