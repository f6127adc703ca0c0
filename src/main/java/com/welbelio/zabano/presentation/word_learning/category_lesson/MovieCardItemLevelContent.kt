/*
 * Column-slot content that shows the clip's CEFR level as one semibold titleMedium line, after a
 * fixed label, with layout forced to right-to-left.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.domain.model.Clip

/**
 * The ColumnScope receiver is taken only so this fits a Column content slot, and invoke never uses
 * it.
 */
internal class MovieCardItemLevelContent(
    private val clip: Clip,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        it: ColumnScope,
    ) {
        // The level label is Persian text, so lay it out right-to-left
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The provider applies RTL only to this Text, so the label comes first from the right,
            // followed by the level. Padding is 16 dp horizontally and 12 dp vertically, and the
            // color is the theme's onSecondaryContainer.
            Text(
                text = "سطح: ${clip.cefr_level}",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }
}
