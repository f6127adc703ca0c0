/*
 * Holds a phone number and password together, both required and never null.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class LoginWithPassword(val phone: String, val password: String)
