// Stand-in for Poolakey's PurchaseRequest (not served by the registry); see
// ir/cafebazaar/poolakey/Payment.kt.
package ir.cafebazaar.poolakey.request

data class PurchaseRequest(
    val productId: String,
    val payload: String? = null
)
