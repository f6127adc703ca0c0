/*
 * Fixed set of quiz screen phases: initial, loading, ready, result, failed and not enough.
 */
package com.welbelio.zabano.presentation.Player

sealed class QuizUIState {
    object Initial : QuizUIState()
    object Loading : QuizUIState()

    object Ready : QuizUIState()

    object Result : QuizUIState()

    object Failed : QuizUIState()
    object NotEnough : QuizUIState()
}
