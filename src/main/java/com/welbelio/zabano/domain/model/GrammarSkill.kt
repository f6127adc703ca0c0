/*
 * Pairs a grammar level with lists of strengths and weaknesses, any of which may be null.
 */
package com.welbelio.zabano.domain.model

data class GrammarSkill(
    val level: String?,
    val strengths: List<String>?,
    val weaknesses: List<String>?
)
