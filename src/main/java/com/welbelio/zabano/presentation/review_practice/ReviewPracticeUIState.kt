/*
 * Four singleton load phases for the review screen, closed so a when over them is exhaustive.
 */
package com.welbelio.zabano.presentation.review_practice

sealed class ReviewPracticeUIState {
    object Initial: ReviewPracticeUIState()
    object Loading: ReviewPracticeUIState()
    object Ready: ReviewPracticeUIState()
    object Failed: ReviewPracticeUIState()
}
