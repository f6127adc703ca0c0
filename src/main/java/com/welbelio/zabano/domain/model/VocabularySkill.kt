package com.welbelio.zabano.domain.model

/**
 * Same shape as GrammarSkill and FluencySkill; every field is nullable, so an absent list stays
 * null rather than empty.
 */
data class VocabularySkill(
    val level: String?,
    val strengths: List<String>?,
    val weaknesses: List<String>?
)
