/*
 * Same six fields as ExplanationEn, so instances compare equal only when the definition and all
 * five lists match in order.
 */
package com.welbelio.zabano.domain.model

data class ExplanationFa(
    val definition: String,
    val determiners: List<String>,
    val persons: List<String>,
    val tenses: List<String>,
    val transitives: List<String>,
    val voices: List<String>
)
