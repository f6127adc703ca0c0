/*
 * Use case that passes text and language to the grammar repository implementation and returns its
 * pronunciation result typed as Any, so callers must cast it.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.data.repository.GrammarRepositoryImpl

import javax.inject.Inject

class GetTextPronunciation @Inject constructor(
    private val grammarRepositoryImpl: GrammarRepositoryImpl
) {
    suspend operator fun invoke(text: String?, language: String?) : Any?{
        return grammarRepositoryImpl.getTextPronunciation(text, language)
    }
}
