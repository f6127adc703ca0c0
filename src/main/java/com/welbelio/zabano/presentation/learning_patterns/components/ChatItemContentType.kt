package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.LearningPattern

/**
 * Every index maps to null, so all items share one content type.
 */
class ChatItemContentType(private val items: List<LearningPattern>): (Int) -> Any? {

    // No content type is set; the item is still looked up, so a bad index fails here.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
