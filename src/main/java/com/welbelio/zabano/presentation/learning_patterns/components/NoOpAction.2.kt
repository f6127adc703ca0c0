package com.welbelio.zabano.presentation.learning_patterns.components

/**
 * Shared do-nothing callback for slots that need a () -> Unit.
 */
public object NoOpAction : () -> Unit {
    public override operator fun invoke(): Unit {
    }
}
