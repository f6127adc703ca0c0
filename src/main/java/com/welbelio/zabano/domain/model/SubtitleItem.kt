/*
 * Ties one sentence to its start and end times, both stored as doubles.
 */
package com.welbelio.zabano.domain.model

data class SubtitleItem(
    val end_time: Double,
    val sentence: Sentence,
    val start_time: Double
)
