/*
 * Use case that turns a search query into a paged flow of movies from the catalog repository
 * implementation class.
 */
package com.welbelio.zabano.domain.usecases.cms

import androidx.paging.PagingData

import com.welbelio.zabano.data.repository.CatalogRepositoryImpl
import com.welbelio.zabano.domain.model.Movie

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetSearchContent @Inject constructor(
    private val catalogRepository: CatalogRepositoryImpl
) {
    /**
     * Not suspending because it only builds the flow, and the same "10" is sent on every call, so
     * callers cannot choose it.
     */
    operator fun invoke(searchQuery: String):Flow<PagingData<Movie>>{
        return catalogRepository.getSearchContent(searchQuery,"10")
    }
}
