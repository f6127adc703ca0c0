/*
 * Draws the list entry for the caption at index i, stacking the learning subtitle, an English
 * translation and a right-to-left translation as the view model's flags allow, then a divider when
 * the entry is highlighted. The highlight flag is written into the shared Ref.BooleanRef before
 * anything is drawn, so every row and the divider read the same value.
 */
package com.welbelio.zabano.presentation.Player.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.domain.model.SubtitleItem
import com.welbelio.zabano.presentation.Player.PlayerViewModel
import com.welbelio.zabano.presentation.common.snackbar.AdenaSnackBarHostState

import kotlin.jvm.internal.Ref

internal class CaptionItemContent(
    private val showIcons: Ref.BooleanRef,
    private val viewModel: PlayerViewModel,
    private val subtitles: List<SubtitleItem>,
    private val onClick: (Long, Int) -> Unit,
    private val adenaSnackBarHostState: AdenaSnackBarHostState,
) {
    @Composable
    operator fun LazyItemScope.invoke(i: Int) {
        val captionIndex = i
        // Highlighted only when this index is the current subtitle and subtitles are not switched
        // off; with currentSubIndex 4 and noSub false, only item 4 is highlighted.
        showIcons.element =
            viewModel.currentSubIndex == captionIndex && !viewModel.noSub
        // subtitles[i] is indexed directly, so i must lie within the list bounds or this throws.
        if (viewModel.learningSubtitle)
            SubtitleRow(
                subtitles[i],
                showIcons.element,
                captionIndex,
                viewModel,
                onClick,
                adenaSnackBarHostState
            )
        if (viewModel.englishTranslateSubtitle) {
            Spacer(Modifier.height(3.dp))
            translateRow(
                subtitles[i].sentence.translate_en.toString(),
                showIcons.element
            )
        }
        if (viewModel.translateSubtitle) {
            Spacer(Modifier.height(3.dp))
            // Only this translation row is laid out right to left; the other rows keep the
            // surrounding direction.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl
            ) {
                translateRow(
                    subtitles[i].sentence.translate.toString(),
                    showIcons.element
                )
            }
        }
        // The divider closes the highlighted entry beneath whichever rows were drawn.
        if (showIcons.element) {
            Spacer(Modifier.height(3.dp))
            Divider(
                thickness = 2.dp,
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}
