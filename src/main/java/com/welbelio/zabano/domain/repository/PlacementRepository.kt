package com.welbelio.zabano.domain.repository

import com.welbelio.zabano.data.remote.dto.responses.PlacementRunResponse

import java.io.File

/**
 * Placement test flow: start a run, then submit answers one question at a time.
 */
interface PlacementRepository {

    /**
     * Begin a placement run.
     */
    suspend fun run(): PlacementRunResponse

    /**
     * Submit one user response (as a voice file) for a question of the given
     * session.
     */
    suspend fun submit(
        sessionId: Int,
        questionId: Int,
        voiceFile: File,
    ): PlacementRunResponse
}
