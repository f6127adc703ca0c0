/*
 * Carries bookmarked movies plus a count and nullable next and previous strings.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.BookmarkedMovie

data class GetBookmarksMovie(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<BookmarkedMovie>
)
