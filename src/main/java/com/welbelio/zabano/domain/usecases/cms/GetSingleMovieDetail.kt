/*
 * Use case that requests preview detail by nullable id from the catalog repository implementation
 * and returns it typed as the MovieDetailPreview interface.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.data.repository.CatalogRepositoryImpl
import com.welbelio.zabano.domain.interfaces.MovieDetailPreview

import javax.inject.Inject

class GetSingleMovieDetail @Inject constructor(
    val catalogRepositoryImpl: CatalogRepositoryImpl
) {
    suspend operator fun invoke(id: String?): MovieDetailPreview? {
        return catalogRepositoryImpl.getMoviePreviewDetail(id)
    }
}
