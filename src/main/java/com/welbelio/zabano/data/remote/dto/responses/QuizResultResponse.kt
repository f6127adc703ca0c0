/*
 * Wraps a single DataX value under the data field and holds nothing else.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class QuizResultResponse(
    val data: DataX
)
