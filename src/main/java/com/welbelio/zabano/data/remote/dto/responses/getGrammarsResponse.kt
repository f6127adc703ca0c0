/*
 * Holds one page of GrammarItem results with a count and nullable next and previous strings.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.GrammarItem

data class getGrammarsResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<GrammarItem>
)
