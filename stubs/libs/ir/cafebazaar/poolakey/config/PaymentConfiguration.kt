// Stand-in for Poolakey's configuration classes (not served by the registry); see
// ir/cafebazaar/poolakey/Payment.kt.
package ir.cafebazaar.poolakey.config

class PaymentConfiguration(val localSecurityCheck: SecurityCheck)

sealed class SecurityCheck {
    class Enable(val rsaPublicKey: String) : SecurityCheck()
}
