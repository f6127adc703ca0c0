package com.welbelio.zabano.data.remote.dto.responses

/**
 * Reply to a bookmark toggle; message is nullable, and a missing message is treated as a failed
 * toggle.
 */
data class BookMarkResponse(
    val message: String?
)
