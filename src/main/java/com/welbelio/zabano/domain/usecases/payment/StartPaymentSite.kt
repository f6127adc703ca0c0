/*
 * Use case that starts a site payment for one package via the payment repository.
 */
package com.welbelio.zabano.domain.usecases.payment

import com.welbelio.zabano.domain.repository.payment.PaymentRepository
import javax.inject.Inject

class StartPaymentSite @Inject constructor(
    val paymentRepository: PaymentRepository
) {
    /**
     * discount_code may be null, and the repository's nullable string comes back without any
     * checks.
     */
    suspend operator fun invoke(package_id: Int,discount_code: String?): String?{
        return paymentRepository.startPaymentSite(package_id,discount_code)
    }
}
