/*
 * A shared callback that accepts a Float and ignores it.
 */
package com.welbelio.zabano.presentation.Player.components

private object EmptyFloatAction : (Float) -> Unit {
    override fun invoke(value: Float) {}
}
