/*
 * Holds the refresh and access strings together as one immutable value.
 */
package com.welbelio.zabano.domain.model

data class TokenData(
    val refresh: String,
    val access: String
)
