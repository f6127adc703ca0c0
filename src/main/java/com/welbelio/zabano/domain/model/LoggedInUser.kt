/*
 * Signed-in user record; is_onboard and whoAmI are var, so they can be reassigned after the object
 * is created.
 */
package com.welbelio.zabano.domain.model

data class LoggedInUser(
    var is_onboard: Boolean,
    val phone: String,
    val token_data: TokenData,
    var whoAmI: WhoAmI?
)
