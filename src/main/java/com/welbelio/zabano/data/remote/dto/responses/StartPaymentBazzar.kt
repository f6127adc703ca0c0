/*
 * Holds only a paymentUid string, with no status or url like StartPayment.
 */
package com.welbelio.zabano.data.remote.dto.responses

data class StartPaymentBazzar(
    val paymentUid: String
)
