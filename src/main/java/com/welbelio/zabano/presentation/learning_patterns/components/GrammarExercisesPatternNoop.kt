/*
 * A single shared no-argument action whose invocation does nothing.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

internal object GrammarExercisesPatternNoop : () -> Unit {
    override fun invoke() {
    }
}
