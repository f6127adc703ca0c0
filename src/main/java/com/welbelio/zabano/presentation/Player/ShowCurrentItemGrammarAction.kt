/*
 * A no-argument callback that shows grammar for currentSubIndex, read each time it runs.
 */
package com.welbelio.zabano.presentation.Player

internal class ShowCurrentItemGrammarAction(private val viewModel: PlayerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showCurrentItemGrammar(viewModel.currentSubIndex)
    }
}
