/*
 * Holds a fixed composable preview that shows one ConversationItemCard built from hard-coded data.
 */
package com.welbelio.zabano.presentation.learning_plan.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welbelio.zabano.domain.model.ConversationItem

// Sample content showing a ConversationItemCard with fixed data
internal object `ComposableSingletons$ConversationItemScreenKt` {
    /**
     * Built once as a stored lambda. The ConversationItem values are positional, so any change to
     * its constructor must be matched here.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        ConversationItemCard(
            ConversationItem("2025-08-13T06:57:06.292Z", 3, 0, "English", "2025-08-13T08:00:00.000Z", 42, null, 12),
            Modifier.padding(16.dp)
        )
    }
}
