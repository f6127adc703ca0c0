/*
 * Pairs a channel value with a token, and either may be null.
 */
package com.welbelio.zabano.domain.model

data class ChannelInfo(
    val public_user_channel: String?,
    val token: String?
)
