package com.welbelio.zabano.presentation.learning_patterns.components

/**
 * Callable with no arguments; invoking it does nothing.
 */
object AssessmentPattern1 : () -> Unit {
    override fun invoke() {
    }
}
