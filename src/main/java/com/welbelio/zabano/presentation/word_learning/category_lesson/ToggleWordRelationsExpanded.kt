/*
 * Builds a callback that flips the shared expanded flag each time it runs.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson

import androidx.compose.runtime.MutableState

fun toggleWordRelationsExpanded(expanded: MutableState<Boolean>): () -> Unit = {
    expanded.value = !expanded.value
}
