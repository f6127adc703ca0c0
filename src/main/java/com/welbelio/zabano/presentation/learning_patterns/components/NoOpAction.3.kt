package com.welbelio.zabano.presentation.learning_patterns.components

/**
 * Empty action.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Placeholder for callbacks that must exist but do nothing.
     */
    override fun invoke() {
    }
}
