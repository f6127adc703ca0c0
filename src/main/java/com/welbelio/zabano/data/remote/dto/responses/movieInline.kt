/*
 * Holds a movie's id, title and content_type, all nullable.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class movieInline(
    val id: Int?,
    val title: String?,
    val content_type: String?
)
