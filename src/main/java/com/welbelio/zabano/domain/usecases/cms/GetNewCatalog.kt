/*
 * Use case that does no filtering of its own: it passes language, content type and difficulty,
 * each nullable, to the catalog repository and returns its result.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.domain.model.new_catalog.NewCatalog
import com.welbelio.zabano.domain.repository.cms.CatalogRepository

import javax.inject.Inject

class GetNewCatalog @Inject constructor(
    private val catalogRepository: CatalogRepository
){

    suspend operator fun invoke(language: String?, contentType: String?, difficulty: String?): NewCatalog? {
        return catalogRepository.getNewCatalog(language, contentType, difficulty)
    }
}
