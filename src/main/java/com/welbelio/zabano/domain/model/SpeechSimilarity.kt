/*
 * Holds one speech-comparison result: lists of incorrect and missed words plus a similarity
 * percentage.
 */
package com.welbelio.zabano.domain.model

data class SpeechSimilarity(
    val incorrect_words: List<String>,
    val missed_words: List<String>,
    val similarity_percentage: Double
)
