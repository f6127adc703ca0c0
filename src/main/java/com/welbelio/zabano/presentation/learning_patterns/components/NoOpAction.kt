/*
 * A single shared function object that does nothing when called.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
