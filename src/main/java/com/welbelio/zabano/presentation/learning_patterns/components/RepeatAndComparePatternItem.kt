/*
 * Draws one step of a zigzag learning path inside a lazy list, picking the SentenceItem at the
 * given index. The item's completion and expansion state are read from the view model, keyed by
 * the sentence text. That state goes to ModernSentenceNode, together with a click handler built
 * from the shared coroutine scope, selected-word state and recording sheet state, and an expand
 * listener. A connector is drawn below every node except the one at the last index of
 * allSentences.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import com.welbelio.zabano.domain.model.SentenceU
import com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class RepeatAndComparePatternItem(
    private val items: List<SentenceItem>,
    private val viewModel: RepeatAndCompareViewModel,
    private val player: ExoPlayer,
    private val allSentences: List<SentenceU>,
    private val coroutineScope: CoroutineScope,
    private val selectedWord: MutableState<String>,
    private val modalBottomSheetStateRecording: SheetState
) {
    /**
     * Extension invoke, so it is called as this(index) from a LazyItemScope; index must lie within
     * items or the lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val sentenceItem = items[index]
        // Sentences with identical text share one completion and expansion state.
        val isCompleted = viewModel.isSentenceCompleted(sentenceItem.sentence.text)
        val isNodeExpanded = viewModel.isNodeExpanded(sentenceItem.sentence.text)

        // Alternate nodes left and right to form a zigzag path
        Column(
            modifier = Modifier.offset(
                x = if (index % 2 == 0) (-20).dp else 20.dp, y = 0.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The node receives index + 1, so the first item is numbered 1.
            ModernSentenceNode(
                sentenceItem.sentence,
                sentenceItem.actor,
                player,
                sentenceItem.patternId,
                viewModel,
                isCompleted,
                isNodeExpanded,
                index + 1,
                onSentenceButtomClick = SelectSentenceAndShowSheet(
                    sentenceItem,
                    coroutineScope,
                    selectedWord,
                    modalBottomSheetStateRecording
                ),
                onExpandChange = SentenceNodeExpandedListener(viewModel, sentenceItem))

            // The bound comes from allSentences, not items; with five sentences, indices 0 to 3
            // get a connector and index 4 does not.
            if (index < allSentences.size - 1) {
                ModernPathConnector(isCompleted = isCompleted)
            }
        }

    }
}
