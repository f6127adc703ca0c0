/*
 * Wraps the Poolakey billing client for one activity, with startPayment as the entry point. The
 * Payment object is configured once at construction. startPayment connects, gathers already
 * purchased products and the new purchase into one shared list, and passes that list to the
 * caller's callback when the purchase ends. A connection failure or disconnection passes an empty
 * list instead.
 */
package com.welbelio.zabano.services

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import ir.cafebazaar.poolakey.Payment
import ir.cafebazaar.poolakey.config.PaymentConfiguration
import ir.cafebazaar.poolakey.config.SecurityCheck
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import ir.cafebazaar.poolakey.request.PurchaseRequest
import java.security.cert.CertificateException
import javax.inject.Inject

class PoolakeyService @Inject constructor(private val activity: ComponentActivity) {
    private val payment: Payment;

    /**
     * Payment is built here so it exists before any method connects through it.
     */
    init {
        val paymentConfiguration = PaymentConfiguration(
            localSecurityCheck = SecurityCheck.Enable(
                rsaPublicKey = "YOUR_BAZAAR_RSA_PUBLIC_KEY"
            )
        )

        payment = Payment(activity, paymentConfiguration)
    }

    @Throws(PackageManager.NameNotFoundException::class, CertificateException::class)
    fun startPayment(price: Int, payload: String, callback: (List<PurchaseInfo>) -> Unit) {
        val purchaseRequest: PurchaseRequest = createPurchaseRequest(price, payload)
        // Both the query and the purchase callbacks append to this one list.
        val result = mutableListOf<PurchaseInfo>()
        payment.connect {
            connectionSucceed {
                queryPurchasedProducts(result);
                initiateProductPurchase(purchaseRequest, result) {
                    callback(result)
                }
            }

            connectionFailed {
                println("Connection failed: ${it.message}")

                callback(emptyList())
            }

            disconnected {
                println("Payment disconnected.")

                callback(emptyList())
            }
        }
    }

    fun initiateProductPurchase(
        purchaseRequest: PurchaseRequest,
        result: MutableList<PurchaseInfo>,
        onComplete: () -> Unit
    ) {
        // Every outcome calls onComplete, but only success adds to the result, so a failed or
        // canceled purchase still reports the products gathered so far.
        payment.purchaseProduct(activity.activityResultRegistry, purchaseRequest) {
            purchaseSucceed {
                result.add(it)

                onComplete()
            }

            purchaseFailed {
                println("Purchase failed: ${it.message}")

                onComplete()
            }

            purchaseCanceled {
                println("Purchase canceled.")

                onComplete()
            }
        }
    }

    private fun createPurchaseRequest(price: Int, payload: String): PurchaseRequest {
        // Product ids come from the price, so a price of 500 becomes pr500.
        val productId = "pr" + price.toString()

        return PurchaseRequest(
            productId = productId,
            payload = payload
        )
    }

    /**
     * On success, every returned product is appended; on failure, it only logs and the list stays
     * unchanged.
     */
    fun queryPurchasedProducts(result: MutableList<PurchaseInfo>) {
        payment.getPurchasedProducts {
            querySucceed {
                it.forEach {
                    result.add(it)
                }
            }

            queryFailed {
                println("Query failed: ${it.message}")
            }
        }
    }
}
