package com.welbelio.zabano.presentation.placement

import com.welbelio.zabano.data.remote.dto.responses.PlacementProgress
import com.welbelio.zabano.data.remote.dto.responses.PlacementResults

/**
 * State of the placement test: the session, the question on screen, the results once the server
 * reports the run completed, and the loading, spoken-prompt and error flags.
 */
data class PlacementUiState(
    val status: String? = null,
    val sessionId: Int? = null,
    val questionId: Int? = null,
    val skill: String? = null,
    val prompt: String? = null,
    val progress: PlacementProgress? = null,
    val completedResults: PlacementResults? = null,
    val isLoading: Boolean = false,
    val isPlayingTts: Boolean = false,
    val error: String? = null
)
