/*
 * Binds one actor to the selection callback as a no-argument click handler. RoleplayCharacterItem
 * remembers one of these per actor.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.Actor

internal class RoleplayCharacterSelectAction(
    private val onCharacterSelected: (Actor) -> Unit,
    private val actor: Actor
) : () -> Unit {

    override fun invoke() {
        onCharacterSelected(actor)
    }
}
