/*
 * Wraps a grammar screen refresh as a no-argument callback.
 */
package com.welbelio.zabano.presentation.grammar

class GrammarRefreshAction(private val grammarViewModel: GrammarViewModel) : Function0<Unit> {
    override fun invoke() {
        // Reloads the grammar source first, then requests the movie catalog.
        grammarViewModel.refreshGrammarDataSource()
        grammarViewModel.getCatalogMovie()
    }

}
