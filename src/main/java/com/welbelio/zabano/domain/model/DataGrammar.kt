/*
 * Pairs explanation_en and explanation_fa as one immutable value.
 */
package com.welbelio.zabano.domain.model

data class DataGrammar(
    val explanation_en: ExplanationEn,
    val explanation_fa: ExplanationFa
)
