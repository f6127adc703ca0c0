/*
 * Renders one actor card in a lazy list. invoke looks up the actor by index in items and shows a
 * CharacterSelectionCard that is 280 dp wide and animates its size changes.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbelio.zabano.domain.model.Actor

internal class RoleplayCharacterItem(
    private val items: List<Actor>,
    private val onCharacterSelected: (Actor) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items.
        val actor = items[index]
        // Keyed on both the callback and the actor, so the same click handler is reused across
        // recompositions and rebuilt only when either one changes.
        val onClick = remember(onCharacterSelected, actor) {
            RoleplayCharacterSelectAction(onCharacterSelected, actor)
        }
        CharacterSelectionCard(
            actor = actor,
            onClick = onClick,
            modifier = Modifier
                .width(280.dp)
                .animateContentSize()
        )
    }
}
