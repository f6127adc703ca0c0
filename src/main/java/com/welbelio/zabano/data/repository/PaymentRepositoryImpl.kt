/*
 * Wraps authenticated API calls for listing packages, checking a voucher and starting Bazzar or
 * site payments. Each call goes through safeApiCall, so a failure becomes null instead of an
 * exception, and most methods return only one field of the response body.
 */
package com.welbelio.zabano.data.repository

import android.content.Context
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.dto.requests.ApplyVoucherBody
import com.welbelio.zabano.data.remote.dto.responses.ApplyVoucherResponse
import com.welbelio.zabano.domain.model.PackageContainer
import com.welbelio.zabano.domain.repository.payment.PaymentRepository
import com.welbelio.zabano.util.showToast
import java.net.SocketTimeoutException
import javax.inject.Inject

class PaymentRepositoryImpl @Inject constructor(
    val apiServiceWithAuth: ApiServiceWithAuth, private val context: Context
) : PaymentRepository {
    /**
     * Timeouts are only printed, while any other exception also shows a toast through the injected
     * context. Both paths return null, so callers cannot tell an error from an empty response.
     */
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T): T? {
        return try {
            apiCall()  // Execute API request
        } catch (e: SocketTimeoutException) {
            println("Request timed out: ${e.message}")
            null
        } catch (e: Exception) {
            showToast(context, e.message)
            println("An error occurred: ${e.message}")
            null
        }
    }

    override suspend fun getPackageList(): List<PackageContainer>? {
        return safeApiCall {
            // body() is null for a non-2xx status, so a rejected request also reaches the caller
            // as null, with no toast.
            apiServiceWithAuth.getPackageList().body()
        }
    }

    override suspend fun applyVoucher(package_id: Int, discount_code: String): ApplyVoucherResponse? {
        return safeApiCall {
            val applyVoucherBody = ApplyVoucherBody(discount_code = discount_code, package_id = package_id)
            apiServiceWithAuth.applyVoucher(applyVoucherBody).body()
        }
    }

    override suspend fun startBazzarPayment(package_id: Int, discount_code: String?): String? {
        return safeApiCall {
            // The id is sent as a string, for example 7 becomes "7", and a null discount_code is
            // passed through unchanged.
            val bazzarPayment =
                apiServiceWithAuth.startPaymentBazzar(packageId = package_id.toString(), discountCode = discount_code).body()
            bazzarPayment?.paymentUid
        }
    }

    override suspend fun callBackBazzar(amount: String, token: String, sku: String): String? {
        return safeApiCall {
            val bazzarCallBackBodyResponse =
                apiServiceWithAuth.callbackBazzar(token = token, amount = amount, sku = sku).body()
            bazzarCallBackBodyResponse?.message
        }
    }

    override suspend fun startPaymentSite(package_id: Int, discount_code: String?): String? {
        return safeApiCall {
            val payment = apiServiceWithAuth.startPaymentSite(packageId = package_id.toString(), discountCode = discount_code).body()
            payment?.url
        }
    }
}
