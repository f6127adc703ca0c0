/*
 * Suspends 50 milliseconds, then calls onSubmit; cancelling during the wait skips the call.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import kotlinx.coroutines.delay

suspend fun awaitAndSubmitTextAnswer(onSubmit: () -> Unit) {
    delay(50)
    onSubmit()
}
