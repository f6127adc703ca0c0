/*
 * Request body identifying by numeric ID the movie to bookmark.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class BookmarkRequest(
    val movie_id: Int
)
