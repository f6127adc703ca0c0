package com.welbelio.zabano.domain.model

/**
 * One lesson in a word category's paged list; completed is required, so the list can colour
 * finished lessons without a null check.
 */
data class WordCategoryLesson(
    val id: Int,
    val title: String,
    val completed: Boolean
)
