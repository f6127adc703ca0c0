/*
 * Request body pairing a discount code with the package it applies to.
 */
package com.welbelio.zabano.data.remote.dto.requests

data class ApplyVoucherBody(
    val discount_code: String,
    val package_id: Int
)
