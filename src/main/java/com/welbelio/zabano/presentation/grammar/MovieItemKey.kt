/*
 * Turns a per-movie key function into an index-based key lookup.
 */
package com.welbelio.zabano.presentation.grammar

import com.welbelio.zabano.domain.model.Movie

class MovieItemKey(private val key: Function1<Movie, Any>, private val items: List<Movie>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // Throws when index is outside items.
        return key(items[index])
    }

}
