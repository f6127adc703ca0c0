/*
 * Carries flash cards with a count and nullable next and previous strings.
 */
package com.welbelio.zabano.data.remote.dto.responses

import com.welbelio.zabano.domain.model.FlashCard

data class GetFlashCards(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<FlashCard>
)
