/*
 * Pairs optional per-level difficulties with a required unique word count.
 */
package com.welbelio.zabano.domain.model

data class DifficultySummary(
    val difficulties: Difficulties?,
    val unique_words: Int
)
