/*
 * Counts items in one Leitner box, with an optional soonest due time.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class LeitnerBoxDistribution(
    val box: Int,
    val count: Int,
    val soonest_due: String?
)
