// Stand-in for the app's server, for tests only (not the real server): the player endpoints.
package com.welbelio.zabano.stubs

class PlayerPart(private val store: StubStore) : StubPart {
    override fun register(routes: Routes) {
    }
}
