/*
 * Supplies a fixed page count of four as a no-argument function.
 */
package com.welbelio.zabano.presentation.Player

object VideoPlayerV2PagerPageCount : () -> Int {
    override fun invoke(): Int = 4
}
