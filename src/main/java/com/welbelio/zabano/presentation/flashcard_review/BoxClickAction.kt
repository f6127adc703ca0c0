package com.welbelio.zabano.presentation.flashcard_review

/**
 * Click action of a Leitner box card; reports the 1-based box number.
 */
internal class BoxClickAction(
    private val onBoxClick: (Int) -> Unit,
    private val box: Int
) : () -> Unit {
    /**
     * Reports the stored 1-based box number, never the 0-based grid index.
     */
    override fun invoke() {
        onBoxClick(box)
    }
}
