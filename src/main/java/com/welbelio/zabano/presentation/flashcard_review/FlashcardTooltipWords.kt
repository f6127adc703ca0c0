/*
 * Renders one tooltip-enabled word view for each word in the flashcard's second grammatical
 * sentence. All of these views share the same three mutable tooltip states, so the renderer can
 * record which word's tooltip is open. Each view also receives the card's own word, the player and
 * the grammatical data.
 */
package com.welbelio.zabano.presentation.flashcard_review

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.media3.common.Player
import com.welbelio.zabano.domain.model.FlashCard
import com.welbelio.zabano.presentation.review_practice.WordTooltipRendererFlashcard

@Composable
internal fun FlowRowScope.FlashcardTooltipWords(
    flashcard: FlashCard,
    toolTipMeaning: MutableState<String>,
    toolTipWord: MutableState<String>,
    toolTipId: MutableState<String>,
    player: Player,
    getPronunciation: (String) -> Unit,
) {
    // If grammatical_json_2, its sentence or its word list is null, nothing is emitted.
    flashcard.grammatical_json_2?.sentence?.words?.forEach { word ->
        WordTooltipRendererFlashcard(
            word,
            toolTipMeaning,
            toolTipWord,
            toolTipId,
            player,
            flashcard.word,
            // Pronounces the word currently shown in the tooltip, ignoring the passed text
            remember<(String) -> Unit>(getPronunciation, toolTipWord) { { getPronunciation(toolTipWord.value) } },
            flashcard.grammatical_json_2,
        )
    }
}
