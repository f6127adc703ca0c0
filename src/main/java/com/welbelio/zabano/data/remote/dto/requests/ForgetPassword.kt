/*
 * Carries only a phone number, with no other field to fill in.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class ForgetPassword(val phone: String)
