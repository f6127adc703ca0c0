/*
 * Use case that retrieves the package containers from the payment repository.
 */
package com.welbelio.zabano.domain.usecases.payment

import com.welbelio.zabano.domain.model.PackageContainer
import com.welbelio.zabano.domain.repository.payment.PaymentRepository
import javax.inject.Inject

class GetPackageList @Inject constructor(
    val paymentRepository: PaymentRepository
) {
    /**
     * Takes no arguments; a null list from the repository stays null rather than becoming empty.
     */
    suspend operator fun invoke(): List<PackageContainer>?{
        return paymentRepository.getPackageList()
    }
}
