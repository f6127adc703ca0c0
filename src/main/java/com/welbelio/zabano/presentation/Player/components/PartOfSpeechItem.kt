/*
 * Wraps PartOfSpeechContent as a lazy list item and passes the subtitle item straight through.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.welbelio.zabano.domain.model.SubtitleItem

@Composable
fun LazyItemScope.PartOfSpeechItem(
    subtitleItem: SubtitleItem,
) {
    // The right-to-left direction applies only inside this block, so the content's rows and
    // padding mirror whatever the device locale is.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PartOfSpeechContent(
            subtitleItem = subtitleItem,
        )
    }
}
