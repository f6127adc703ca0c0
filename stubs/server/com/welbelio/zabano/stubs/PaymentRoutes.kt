// Stand-in for the app's server, for tests only (not the real server): the payment endpoints of
// ApiServiceWithAuth (package list, voucher check, website and Bazaar payment starts, the Bazaar
// purchase callback) and the gateway page a website payment opens. Seeded from
// stubs/seed/payment.json; JSON field names follow the app's Package/PackageContainer/
// ApplyVoucherResponse/StartPayment/StartPaymentBazzar/CallbackBazzar classes.
package com.welbelio.zabano.stubs

import com.google.gson.JsonObject
import java.util.UUID

class PaymentPart(private val store: StubStore) : StubPart {

    class SeedPackage(val id: Int, val title: String, val description: String, val duration: Int, val price: Int)

    /** A payment started by a user; [via] is "site" or "bazzar". */
    class StartedPayment(val uid: String, val userId: Int, val pack: SeedPackage, val price: Int, val via: String) {
        var paid = false
    }

    private val groups: List<JsonObject> = store.seed.getAsJsonArray("package_groups")?.map { it.asJsonObject } ?: emptyList()

    private val packages: List<SeedPackage> = groups.flatMap { g ->
        g.getAsJsonArray("packages").map {
            val o = it.asJsonObject
            SeedPackage(o["id"].asInt, o["title"].asString, o["description"].asString, o["duration"].asInt, o["price"].asInt)
        }
    }

    /** Voucher code -> percent off. */
    private val vouchers: Map<String, Int> = store.seed.getAsJsonArray("vouchers")?.associate {
        it.asJsonObject["code"].asString to it.asJsonObject["percent"].asInt
    } ?: emptyMap()

    val started = mutableListOf<StartedPayment>()

    /**
     * What Bazaar's own server would confirm: purchase token -> product id (sku). Bazaar is not
     * here, so a test that hands the billing stand-in a purchase records it with [bazaarSold] too;
     * a token not in here is not a real purchase.
     */
    private val bazaarPurchases = mutableMapOf<String, String>()
    private val usedTokens = mutableSetOf<String>()

    @Synchronized
    fun bazaarSold(purchaseToken: String, sku: String) {
        bazaarPurchases[purchaseToken] = sku
    }

    override fun register(routes: Routes) {
        // List<PackageContainer>.
        routes.get("payment/packagelist") { call ->
            call.requireUser()
            ok(toJson(groups.map { g ->
                jsonOf(
                    "id" to g["id"].asInt,
                    "title" to g["title"].asString,
                    "description" to g["description"].asString,
                    "image" to call.mediaUrl(g["image"].asString),
                    "rules" to g["rules"],
                    "packages" to g.getAsJsonArray("packages").map { p ->
                        val pack = pack(p.asJsonObject["id"].asInt)
                        jsonOf(
                            "id" to pack.id,
                            "title" to pack.title,
                            "description" to pack.description,
                            "duration" to pack.duration,
                            "price" to pack.price.toString(),
                            "discount_percent" to p.asJsonObject["discount_percent"].asInt,
                            "gateway_link" to call.mediaUrl("api/payment/package/${pack.id}/start"),
                        )
                    },
                )
            }))
        }

        // Body ApplyVoucherBody {discount_code, package_id}; answers ApplyVoucherResponse.
        routes.post("payment/discounts/validate/") { call ->
            call.requireUser()
            val pack = pack(call.requireInt("package_id"))
            val code = call.requireString("discount_code")
            val percent = vouchers[code] ?: fail(404, "the discount code $code is not valid")
            ok(
                jsonOf(
                    "success" to "true",
                    "discount" to percent,
                    "original_price" to pack.price.toDouble(),
                    "discounted_price" to discounted(pack.price, percent).toDouble(),
                )
            )
        }

        // StartPayment {status, url}: the url is this server's gateway page of the payment.
        routes.get("payment/package/{id}/start") { call ->
            val payment = start(call, "site")
            ok(jsonOf("status" to "pending", "url" to call.mediaUrl("api/payment/gateway/${payment.uid}/")))
        }

        // StartPaymentBazzar {paymentUid}.
        routes.get("payment/package/{id}/start/bazzar") { call ->
            ok(jsonOf("paymentUid" to start(call, "bazzar").uid))
        }

        // The page a website payment opens (the app shows it in a WebView).
        routes.get("payment/gateway/{uid}/", auth = false) { call ->
            val payment = started.firstOrNull { it.uid == call.params["uid"] } ?: fail(404, "no such payment")
            ok(jsonOf("payment_uid" to payment.uid, "package" to payment.pack.title, "amount" to payment.price, "paid" to payment.paid))
        }

        // ?token&amount&sku -> CallbackBazzar {message}. Accepted only for a purchase token Bazaar
        // confirms for that sku, used once, matching an unpaid Bazaar payment this user started
        // (sku "pr" + amount, as the app names products); then the user has a subscription.
        routes.get("payment/cb/bazzar") { call ->
            val user = call.requireUser()
            val token = call.query("token")?.takeIf { it.isNotBlank() } ?: fail(400, "token is required")
            val amount = call.query("amount")?.toIntOrNull() ?: fail(400, "amount must be a whole number")
            val sku = call.query("sku") ?: fail(400, "sku is required")
            synchronized(this) {
                if (bazaarPurchases[token] != sku) fail(400, "Bazaar does not confirm this purchase")
                if (token in usedTokens) fail(400, "this purchase was already used")
                val payment = started.lastOrNull {
                    it.userId == user.id && it.via == "bazzar" && !it.paid && it.price == amount && sku == "pr$amount"
                } ?: fail(400, "no started payment matches this purchase")
                usedTokens += token
                payment.paid = true
                user.hasSubscription = true
                ok(jsonOf("message" to "Your ${payment.pack.title} subscription is active."))
            }
        }
    }

    private fun pack(id: Int?): SeedPackage = packages.firstOrNull { it.id == id } ?: fail(404, "no package $id")

    private fun discounted(price: Int, percent: Int): Int = price * (100 - percent) / 100

    /** Starts a payment of the package {id}, at the voucher's price when ?discount_code is given. */
    private fun start(call: StubCall, via: String): StartedPayment {
        val user = call.requireUser()
        val pack = pack(call.params["id"]?.toIntOrNull())
        val price = call.query("discount_code")?.let { code ->
            discounted(pack.price, vouchers[code] ?: fail(400, "the discount code $code is not valid"))
        } ?: pack.price
        return StartedPayment(UUID.randomUUID().toString(), user.id, pack, price, via).also {
            synchronized(this) { started += it }
        }
    }
}
