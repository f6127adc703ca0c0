/*
 * A shared do-nothing callback for any place expecting a () -> Unit.
 */
package com.welbelio.zabano.presentation.Player.components

private object EmptyAction : () -> Unit {
    override fun invoke() {}
}
