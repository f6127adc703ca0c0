// Stand-in for Poolakey's PurchaseInfo (not served by the registry); see
// ir/cafebazaar/poolakey/Payment.kt.
package ir.cafebazaar.poolakey.entity

data class PurchaseInfo(
    val productId: String,
    val purchaseToken: String
)
