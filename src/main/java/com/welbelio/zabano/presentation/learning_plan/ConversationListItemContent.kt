/*
 * Renders one row of a lazy conversation list: the item at the given index becomes a card whose
 * click passes that conversation's id to the navigation callback. The index must lie within items,
 * since items[index] is read directly.
 */
package com.welbelio.zabano.presentation.learning_plan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.ConversationItem
import com.welbelio.zabano.presentation.learning_plan.components.ConversationItemCard

internal class ConversationListItemContent(
    private val items: List<ConversationItem>,
    private val navigateToChat: (Int) -> Unit
) : (@Composable (LazyItemScope, Int) -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        items[index] ?: return
        ConversationItemCard(
            conversationItem = items[index],
            onClick = { navigateToChat(items[index].id) }
        )
        // A 5 dp spacer follows every card, so consecutive rows are spaced apart.
        Spacer(modifier = Modifier.height(5.dp))
    }
}
