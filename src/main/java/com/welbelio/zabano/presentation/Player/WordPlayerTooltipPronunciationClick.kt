/*
 * Click handler object that forwards each invocation to the wrapped getPronunciation callback.
 */
package com.welbelio.zabano.presentation.Player

class WordPlayerTooltipPronunciationClick(
    private val getPronunciation: () -> Unit
) : () -> Unit {
    override fun invoke(): Unit = getPronunciation()
}
