/*
 * Supplies a shared no-argument callback whose invocation does nothing at all.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

private object RetryHintCardNoop : () -> Unit {
    override fun invoke() {}
}
