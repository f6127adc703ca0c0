// Stand-in for Poolakey (ir.cafebazaar.poolakey, Cafe Bazaar's billing library), which the
// registry does not serve: only the members the app calls. It answers unpaid: it connects, a
// purchase fails and the owned-products list is empty, unless a test hands it a purchase through
// PaymentStandIn.
package ir.cafebazaar.poolakey

import android.content.Context
import androidx.activity.result.ActivityResultRegistry
import ir.cafebazaar.poolakey.config.PaymentConfiguration
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import ir.cafebazaar.poolakey.request.PurchaseRequest

/**
 * Test hook of the stand-in. By default nothing is bought or owned; a test may set [nextPurchase]
 * (reported once by the next purchase) and fill [ownedProducts].
 */
object PaymentStandIn {
    @Volatile
    var nextPurchase: PurchaseInfo? = null
    val ownedProducts: MutableList<PurchaseInfo> = mutableListOf()

    fun reset() {
        nextPurchase = null
        ownedProducts.clear()
    }
}

/**
 * Billing connection; callbacks run at once on the calling thread.
 */
class Payment(context: Context, config: PaymentConfiguration) {

    /**
     * Always succeeds at once and returns nothing, unlike Poolakey, which binds to Bazaar and
     * returns a Connection to disconnect.
     */
    fun connect(callback: ConnectionCallback.() -> Unit) {
        ConnectionCallback().apply(callback).onSucceed()
    }

    /**
     * registry is ignored: no Bazaar purchase screen opens, unlike Poolakey.
     */
    fun purchaseProduct(
        registry: ActivityResultRegistry,
        request: PurchaseRequest,
        callback: PurchaseCallback.() -> Unit
    ) {
        val result = PurchaseCallback().apply(callback)
        val purchase = PaymentStandIn.nextPurchase
        PaymentStandIn.nextPurchase = null
        if (purchase != null) {
            result.onSucceed(purchase)
        } else {
            result.onFailed(IllegalStateException("Bazaar billing is not available: ${request.productId} was not bought"))
        }
    }

    fun getPurchasedProducts(callback: PurchaseQueryCallback.() -> Unit) {
        PurchaseQueryCallback().apply(callback).onSucceed(PaymentStandIn.ownedProducts.toList())
    }
}

class ConnectionCallback {
    internal var onSucceed: () -> Unit = {}
    internal var onFailed: (Throwable) -> Unit = {}
    internal var onDisconnected: () -> Unit = {}

    fun connectionSucceed(block: () -> Unit) { onSucceed = block }
    fun connectionFailed(block: (Throwable) -> Unit) { onFailed = block }
    fun disconnected(block: () -> Unit) { onDisconnected = block }
}

class PurchaseCallback {
    internal var onSucceed: (PurchaseInfo) -> Unit = {}
    internal var onFailed: (Throwable) -> Unit = {}
    internal var onCanceled: () -> Unit = {}

    fun purchaseSucceed(block: (PurchaseInfo) -> Unit) { onSucceed = block }
    fun purchaseFailed(block: (Throwable) -> Unit) { onFailed = block }
    fun purchaseCanceled(block: () -> Unit) { onCanceled = block }
}

class PurchaseQueryCallback {
    internal var onSucceed: (List<PurchaseInfo>) -> Unit = {}
    internal var onFailed: (Throwable) -> Unit = {}

    fun querySucceed(block: (List<PurchaseInfo>) -> Unit) { onSucceed = block }
    fun queryFailed(block: (Throwable) -> Unit) { onFailed = block }
}
