/*
 * Wraps a single non-null Long time_spent; this code does not fix its unit.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class UserActivtyRequest (
    val time_spent: Long,
)
