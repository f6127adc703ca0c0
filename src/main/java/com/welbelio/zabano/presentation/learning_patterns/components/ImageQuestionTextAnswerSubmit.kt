/*
 * Suspends for 50 milliseconds, then calls onSubmit; cancellation during the delay skips it.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import kotlinx.coroutines.delay

private suspend fun imageQuestionTextAnswerSubmit(onSubmit: () -> Unit) {
    delay(50)
    onSubmit()
}
