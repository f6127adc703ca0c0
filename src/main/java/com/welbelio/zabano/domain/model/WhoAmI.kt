package com.welbelio.zabano.domain.model

/**
 * The signed-in user's profile from auth/who_am_i; only has_subscription is required, every other
 * field may be absent and needs a null check.
 */
data class WhoAmI(
    val birthday: String?,
    val name: String?,
    val phone: String?,
    val email: String?,
    val userpreference: Userpreference?,
    val has_subscription: Boolean,
    val channel_info: ChannelInfo?
)
