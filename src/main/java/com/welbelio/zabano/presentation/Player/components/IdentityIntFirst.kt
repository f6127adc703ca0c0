/*
 * A shared Int-to-Int function that returns its argument unchanged.
 */
package com.welbelio.zabano.presentation.Player.components

private object IdentityIntFirst : (Int) -> Int {
    override fun invoke(value: Int) = value
}
