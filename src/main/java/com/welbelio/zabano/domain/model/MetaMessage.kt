/*
 * Holds optional metadata attached to a message: actions, corrections, feedback, audio and
 * speech-recognition details. Every field is nullable, and only audio_url can be reassigned after
 * construction.
 */
package com.welbelio.zabano.domain.model

data class MetaMessage(
    val actions: List<ActionMessage>?,
    val confidence: Double?,
    val suggested_topics: List<String>?,
    val teaching_mode: String?,
    val difficulty_level: String?,
    val persian_feedback: String?,
    val is_persian: Boolean?,
    val correction: List<MessageCorrection>?,
    var audio_url: String?,
    val message_type: String?,
    val stt_confidence: Double?,
    val type: String?,
    val language: String?,
    val used_sentences: List<String>?
)
