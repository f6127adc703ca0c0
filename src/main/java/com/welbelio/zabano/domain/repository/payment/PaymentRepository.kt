/*
 * Declares the payment contract. Packages are listed and a discount_code is checked against a
 * package_id. A site or Bazzar payment is then started, and callBackBazzar passes amount, token
 * and sku back. Every result is nullable.
 */
package com.welbelio.zabano.domain.repository.payment

import com.welbelio.zabano.data.remote.dto.responses.ApplyVoucherResponse
import com.welbelio.zabano.domain.model.PackageContainer

interface PaymentRepository {
    suspend fun getPackageList(): List<PackageContainer>?

    suspend fun applyVoucher(package_id: Int, discount_code: String): ApplyVoucherResponse?

    suspend fun startPaymentSite(package_id: Int, discount_code: String?): String?

    suspend fun startBazzarPayment(package_id: Int, discount_code: String?): String?

    suspend fun callBackBazzar(amount: String, token: String, sku: String): String?
}
