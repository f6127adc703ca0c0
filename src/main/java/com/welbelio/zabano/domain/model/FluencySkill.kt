/*
 * Holds a fluency level with lists of strengths and weaknesses, each nullable.
 */
package com.welbelio.zabano.domain.model

data class FluencySkill(
    val level: String?,
    val strengths: List<String>?,
    val weaknesses: List<String>?
)
