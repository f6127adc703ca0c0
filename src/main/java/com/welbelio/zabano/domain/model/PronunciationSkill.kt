/*
 * Pairs an optional level string with an optional list of note strings.
 */
package com.welbelio.zabano.domain.model

data class PronunciationSkill(
    val level: String?,
    val notes: List<String>?
)
