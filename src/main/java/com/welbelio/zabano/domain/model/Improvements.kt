/*
 * Holds nullable lists of suggested grammar, vocabulary and practice work, any of which may be
 * absent.
 */
package com.welbelio.zabano.domain.model

data class Improvements(
    val grammar_focus: List<String>?,
    val vocabulary_focus: List<String>?,
    val practice_recommendations: List<String>?
)
