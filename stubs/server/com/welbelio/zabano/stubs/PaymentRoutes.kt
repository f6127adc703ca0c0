// Stand-in for the app's server, for tests only (not the real server): the payment endpoints.
package com.welbelio.zabano.stubs

class PaymentPart(private val store: StubStore) : StubPart {
    override fun register(routes: Routes) {
    }
}
