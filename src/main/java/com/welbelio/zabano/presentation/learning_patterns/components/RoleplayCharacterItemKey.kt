/*
 * Adapts an (index, actor) key function to the index-only key lambda a lazy list takes, looking
 * each actor up in items.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.Actor

internal class RoleplayCharacterItemKey(
    private val key: (Int, Actor) -> Any,
    private val items: List<Actor>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
