/*
 * Immutable question record whose difficulty is a String, unlike MovieDetail's Int; session is a
 * plain Int.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class PlacementQuestion(
    val id: Int,
    val skill: String,
    val prompt: String,
    val difficulty: String,
    val `is_answered`: Boolean,
    val created_at: String,
    val session: Int
)
