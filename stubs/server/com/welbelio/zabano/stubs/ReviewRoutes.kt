// Stand-in for the app's server, for tests only (not the real server): the review endpoints.
package com.welbelio.zabano.stubs

class ReviewPart(private val store: StubStore) : StubPart {
    override fun register(routes: Routes) {
    }
}
