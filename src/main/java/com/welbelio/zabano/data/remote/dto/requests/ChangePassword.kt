/*
 * Request body carrying the old and the new password.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class ChangePassword(
    val new_password: String,
    val oldPassword: String
)
