// Stand-in for the app's server, for tests only (not the real server): the learning endpoints.
package com.welbelio.zabano.stubs

class LearningPart(private val store: StubStore) : StubPart {
    override fun register(routes: Routes) {
    }
}
