/*
 * Function object that returns each integer index unchanged, boxed as Any.
 */
package com.welbelio.zabano.presentation.Player.components

internal object CaptionIndexIdentity : (Int) -> Any {
    override fun invoke(index: Int): Any = index
}
