/*
 * The two word counts are Ints, while watched_time stays an unparsed String.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class Statistics(
    val learned_words: Int,
    val learning_words: Int,
    val watched_time: String
)
