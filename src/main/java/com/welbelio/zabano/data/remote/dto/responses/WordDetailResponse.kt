/*
 * Wraps a single WordDetail under a data field, never null.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.WordDetail

data class WordDetailResponse(
    val data: WordDetail
)
