/*
 * Status and session_id are always present, while question, progress and results each default to
 * null, so any of them may be missing.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class PlacementRunResponse(
    val status: String,
    val session_id: Int,
    val question: PlacementQuestion? = null,
    val progress: PlacementProgress? = null,
    val results: PlacementResults? = null
)
