/*
 * Bundles a WriteSentence with the index and id of its learning pattern.
 */
package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.WriteSentence

data class WriteSentenceItem(
    val sentence: WriteSentence,
    val patternIndex: Int,
    val patternId: Int
)
