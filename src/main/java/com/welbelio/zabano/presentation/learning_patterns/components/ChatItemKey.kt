/*
 * Adapts an (index, pattern) key function to the (Int) -> Any form by looking the pattern up by
 * index.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern

class ChatItemKey(private val key: (Int, LearningPattern) -> Any, private val items: List<LearningPattern>): (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
