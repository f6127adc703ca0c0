/*
 * Use case that applies a discount code to one package through the payment repository.
 */
package com.welbelio.zabano.domain.usecases.payment

import com.welbelio.zabano.data.remote.dto.responses.ApplyVoucherResponse
import com.welbelio.zabano.domain.repository.payment.PaymentRepository
import javax.inject.Inject

class ApplyVoucher @Inject constructor(
    val paymentRepository: PaymentRepository
) {
    /**
     * package_id and discounte_code are forwarded in order, and the nullable ApplyVoucherResponse
     * is returned without inspection.
     */
    suspend operator fun invoke(package_id: Int, discounte_code: String): ApplyVoucherResponse?{
        return paymentRepository.applyVoucher(package_id,discounte_code)
    }
}
