/*
 * Use case that starts a payment for one package through the repository's startBazzarPayment.
 */
package com.welbelio.zabano.domain.usecases.payment

import com.welbelio.zabano.domain.repository.payment.PaymentRepository
import javax.inject.Inject

class StartBazzarPayment @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    /**
     * discount_code may be null; the repository's nullable string result is returned unchanged.
     */
    suspend operator fun invoke(packageId: Int, discount_code: String?): String? {
        return paymentRepository.startBazzarPayment(packageId,discount_code)
    }
}
