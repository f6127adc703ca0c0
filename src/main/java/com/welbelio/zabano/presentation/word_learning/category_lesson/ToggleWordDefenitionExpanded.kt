/*
 * Flips a Compose boolean state on each call, so anything reading that state recomposes with the
 * opposite value.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.runtime.MutableState

private class ToggleWordDefenitionExpanded(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
