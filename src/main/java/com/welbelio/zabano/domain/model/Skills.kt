/*
 * Bundles four per-skill objects, and each may be null independently of the others.
 */
package com.welbelio.zabano.domain.model

data class Skills(
    val grammar: GrammarSkill?,
    val vocabulary: VocabularySkill?,
    val pronunciation: PronunciationSkill?,
    val fluency: FluencySkill?
)
