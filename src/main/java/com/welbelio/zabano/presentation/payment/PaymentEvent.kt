package com.welbelio.zabano.presentation.payment

/**
 * Voucher events the package screen sends to PaymentViewModel.onEvent.
 */
sealed class PaymentEvent {
    object SearchCode : PaymentEvent()
    data class UpdateDiscountCode(val discount_code: String) : PaymentEvent()
}
