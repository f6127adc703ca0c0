/*
 * Returns null for every index, so all actor items share one content type. items[index] still
 * throws when the index is out of range.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.Actor

internal class RoleplayCharacterItemType(
    private val items: List<Actor>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
