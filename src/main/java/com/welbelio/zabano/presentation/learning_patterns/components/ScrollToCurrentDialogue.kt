/*
 * Animates the chat list to the current dialogue's item.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.foundation.lazy.LazyListState
import com.welbelio.zabano.presentation.learning_patterns.RoleplayUiState

/**
 * Suspends until the scroll animation finishes, so it must run in a coroutine.
 */
suspend fun scrollToCurrentDialogue(
    listState: LazyListState,
    uiState: RoleplayUiState
) {
    listState.animateScrollToItem(uiState.currentDialogueIndex)
}
