/*
 * Use case that asks the grammar repository for a similarity result between spoken text and a
 * target text.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.domain.model.SpeechSimilarity
import com.welbelio.zabano.domain.repository.cms.GrammarRepository

import javax.inject.Inject

class SpeechSimilarityInvoke @Inject constructor(
    val grammarRepository: GrammarRepository
){

    suspend operator fun invoke(voiceText: String?, targetText: String?): SpeechSimilarity? {
        // Named arguments bind each string to its matching repository parameter by name, so
        // reordering either signature cannot swap them.
        return grammarRepository.speechSimilarity(targetText = targetText, voiceText = voiceText)
    }
}
