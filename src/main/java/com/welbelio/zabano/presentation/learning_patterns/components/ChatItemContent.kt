/*
 * Builds one roleplay chat row as a ChatBubble, as a composable (LazyItemScope, Int) function that
 * a lazy list can take as its item content. Row flags come from comparing the index with
 * currentDialogueIndex: earlier rows count as played, and only the current row can show playback
 * or a pending comparison.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.welbelio.zabano.domain.model.LearningPattern
import com.welbelio.zabano.presentation.learning_patterns.RoleplayUiState
import com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel

class ChatItemContent(private val items: List<LearningPattern>, private val uiState: RoleplayUiState, private val viewModel: RoleplayViewModel): @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val isCurrentDialogue = index == uiState.currentDialogueIndex
        val isSpeaker = item.content.actor == uiState.selectedActor?.name
        val isPlayed = index < uiState.currentDialogueIndex
        val isPlayingAudio = uiState.isPlayingSequence && index == uiState.currentDialogueIndex
        // Only rows spoken by the selected actor look up a speech result, and a null text is
        // looked up as an empty string.
        val currentSpeechResult = if (isSpeaker) viewModel.getSpeechResultForSentence(item.content.text ?: "") else null
        val isLoadingComparison = uiState.isLoadingComparison && index == uiState.currentDialogueIndex

        ChatBubble(
            dialogue = item,
            isCurrentDialogue = isCurrentDialogue,
            isSpeaker = isSpeaker,
            isPlayed = isPlayed,
            isPlayingAudio = isPlayingAudio,
            currentSpeechResult = currentSpeechResult,
            isLoadingComparison = isLoadingComparison
        )
    }
}
