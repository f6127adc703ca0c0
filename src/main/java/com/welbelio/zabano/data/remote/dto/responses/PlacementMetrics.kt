/*
 * Each score is nullable; grammar is typed Any? and so accepts any value shape.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class PlacementMetrics(
    val pronunciation: Double?,
    val filler_words: Double?,
    val vocab: Double?,
    val grammar: Any?,
    val fluency: Double?
)
