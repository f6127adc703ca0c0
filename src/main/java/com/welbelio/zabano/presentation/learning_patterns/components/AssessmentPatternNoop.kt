/*
 * A single shared no-argument callback whose body does nothing.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

object AssessmentPatternNoop : () -> Unit {
    override fun invoke() {
    }
}
