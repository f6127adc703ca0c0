/*
 * Use case that exposes grammar items as a paged flow from the grammar repository.
 */
package com.welbelio.zabano.domain.usecases.cms

import androidx.paging.PagingData

import com.welbelio.zabano.domain.model.GrammarItem
import com.welbelio.zabano.domain.repository.cms.GrammarRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetWholeGrammars @Inject constructor(
    val grammarRepository: GrammarRepository
) {
    /**
     * Builds the flow without suspending, and the same "6" argument is sent on every call, so
     * callers cannot change it.
     */
    operator fun invoke(): Flow<PagingData<GrammarItem>> {
        return grammarRepository.getGrammars("6")
    }
}
