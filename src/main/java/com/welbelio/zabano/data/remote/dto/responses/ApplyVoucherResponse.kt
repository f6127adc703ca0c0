/*
 * Holds a success string, an Int discount and two Double prices.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class ApplyVoucherResponse(
    val success: String,
    val discount: Int,
    val original_price: Double,
    val discounted_price: Double
)
