/*
 * Holds one lesson with its numeric word category and word details.
 */
package com.welbelio.zabano.domain.model

data class CategoryLesson(
    val id: Int,
    val title: String,
    val description: String,
    val word_category: Int,
    val words: List<WordDetail>
)
