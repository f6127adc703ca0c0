// Stand-in for the app's server, for tests only (not the real server): the catalog endpoints.
package com.welbelio.zabano.stubs

class CatalogPart(private val store: StubStore) : StubPart {
    override fun register(routes: Routes) {
    }
}
