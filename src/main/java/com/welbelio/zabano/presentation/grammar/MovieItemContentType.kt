/*
 * Turns a per-movie content-type function into the index-based form lazy lists use.
 */
package com.welbelio.zabano.presentation.grammar

import com.welbelio.zabano.domain.model.Movie

class MovieItemContentType(private val contentType: Function1<Movie, Any?>, private val items: List<Movie>) : Function1<Int, Any?>{
    override fun invoke(index: Int): Any? {
        // Throws when index is outside items.
        return contentType(items[index])
    }
}
