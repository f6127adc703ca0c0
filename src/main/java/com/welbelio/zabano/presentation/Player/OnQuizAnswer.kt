package com.welbelio.zabano.presentation.Player

/**
 * Answer phase of the current quiz question: PendingAnswer waits for a pick, RevealAnswer shows the
 * right option (and a wrong pick) until the next question.
 */
enum class OnQuizAnswer {
    /**
     * A new phase breaks every exhaustive when over this enum until that when handles it.
     */
    PendingAnswer,
    RevealAnswer,
}
