/*
 * Use case that sends text to the grammar repository implementation and returns only the data part
 * of its response.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.data.repository.GrammarRepositoryImpl
import com.welbelio.zabano.domain.model.DataGrammar

import javax.inject.Inject

class GetGrammar @Inject constructor(
    private val grammarRepositoryImpl: GrammarRepositoryImpl
) {
    suspend operator fun invoke(text: String?) : DataGrammar? {
        // The safe call gives null when the repository returns no response, rather than throwing.
        return grammarRepositoryImpl.getGrammer(text)?.data
    }
}
