/*
 * Both ids are nullable Ints, so either, both or neither may be set.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class StartConversationRequest (
    val episode_id: Int?,
    val movie_id: Int?,
)
