/*
 * Use case that passes a purchase's amount, token and sku to the payment repository's
 * callBackBazzar.
 */
package com.welbelio.zabano.domain.usecases.payment

import com.welbelio.zabano.domain.repository.payment.PaymentRepository
import javax.inject.Inject

class CallbackPaymentBazzar @Inject constructor(
    val paymentRepository: PaymentRepository
) {
    /**
     * Returns the repository's nullable string unchanged.
     */
    suspend operator fun invoke(amount: String, token: String,sku: String): String?{
        return paymentRepository.callBackBazzar(amount,token,sku)
    }
}
