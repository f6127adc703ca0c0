/*
 * Carries word category lessons with a count and nullable next and previous strings.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.WordCategoryLesson

data class GetCategoryLessons(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<WordCategoryLesson>
)
