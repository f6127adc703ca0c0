package com.welbelio.zabano.presentation.learning_patterns.components

import com.welbelio.zabano.domain.model.Actor
import com.welbelio.zabano.domain.model.SentenceU

/**
 * One sentence on the repeat-and-compare path, with its speaker and where it came from: the
 * pattern's list index and id and the sentence's index inside that pattern.
 */
data class SentenceItem(
    val sentence: SentenceU,
    val actor: Actor?,
    val patternIndex: Int,
    val sentenceIndex: Int,
    val patternId: Int
)
