/*
 * The word lists and similarity percentage are required, while user_text, pronunciation_level and
 * explanation may be null.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class SpeechCompareData(
    val incorrect_words: List<String>,
    val missed_words: List<String>,
    val similarity_percentage: Double,
    val user_text: String?,
    val pronunciation_level: String?,
    val explanation: String?,
)
