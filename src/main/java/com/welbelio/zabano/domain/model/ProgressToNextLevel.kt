/*
 * Holds four optional text values, one each for grammar, vocabulary, pronunciation and fluency.
 */
package com.welbelio.zabano.domain.model

data class ProgressToNextLevel(
    val grammar: String?,
    val vocabulary: String?,
    val pronunciation: String?,
    val fluency: String?
)
