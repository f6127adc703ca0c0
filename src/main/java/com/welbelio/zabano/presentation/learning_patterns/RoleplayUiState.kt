/*
 * Holds one immutable snapshot of the roleplay screen: pattern lists, actor choice, dialogue
 * position, recording and comparison progress, and messages.
 */
package com.welbelio.zabano.presentation.learning_patterns

import com.welbelio.zabano.data.remote.dto.responses.SpeechCompare
import com.welbelio.zabano.domain.model.Actor
import com.welbelio.zabano.domain.model.LearningPattern

/**
 * With every default, RoleplayUiState() shows character selection at dialogue index 0, with
 * nothing loading or recording, empty lists and sets, and null selections; copy() yields changed
 * snapshots that compare by all fields.
 */
data class RoleplayUiState(
    val isLoading: Boolean = false,
    val patterns: List<LearningPattern> = emptyList(),
    val allPatterns: List<LearningPattern> = emptyList(),
    val availableActors: List<Actor> = emptyList(),
    val selectedActor: Actor? = null,
    val showCharacterSelection: Boolean = true,
    val currentDialogueIndex: Int = 0,
    val isPlayingSequence: Boolean = false,
    val currentUserDialogue: LearningPattern? = null,
    val patternId: Int? = null,
    val error: String? = null,
    val showCongratulation: Boolean = false,
    val isRecording: Boolean = false,
    val isLoadingComparison: Boolean = false,
    val currentRecordingSentence: String? = null, // Track which sentence is being recorded
    val expandedNodes: Set<String> = emptySet(),
    val lastCompletedSentence: String? = null,
    val speechCompareResult: SpeechCompare? = null,
    val completedUserSentences: Set<Int> = emptySet()
)
