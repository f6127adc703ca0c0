/*
 * Holds just a phone number and no password, unlike LoginWithPassword.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class Login(val phone: String)
