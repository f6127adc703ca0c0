/*
 * Holds one definition string plus five string lists, with value equality, hashing and copy
 * supplied by the data class.
 */
package com.welbelio.zabano.domain.model

data class ExplanationEn(
    val definition: String,
    val determiners: List<String>,
    val persons: List<String>,
    val tenses: List<String>,
    val transitives: List<String>,
    val voices: List<String>
)
