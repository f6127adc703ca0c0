/*
 * Click handler object that forwards each invocation to the wrapped addFlashCard callback.
 */
package com.welbelio.zabano.presentation.Player

class WordPlayerTooltipAddFlashCardClick(
    private val addFlashCard: () -> Unit
) : () -> Unit {
    override fun invoke(): Unit = addFlashCard()
}
