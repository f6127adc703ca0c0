/*
 * The same identity mapping as IdentityIntFirst, kept as a separate object.
 */
package com.welbelio.zabano.presentation.Player.components

private object IdentityIntSecond : (Int) -> Int {
    override fun invoke(value: Int) = value
}
