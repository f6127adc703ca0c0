/*
 * Renders the movie at one index of a list as a lazy list row through MovieItemGrammar.
 */
package com.welbelio.zabano.presentation.grammar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welbelio.zabano.domain.model.Movie

@Composable
fun LazyItemScope.MovieRowItem(
    items: List<Movie>,
    index: Int,
    viewModel: GrammarViewModel,
    navigate: (Movie) -> Unit
) {
    // Throws when index is outside items.
    val movie = items[index]
    MovieItemGrammar(
        modifier = Modifier,
        movie = movie,
        viewModel = viewModel,
        navigate = navigate
    )
}
