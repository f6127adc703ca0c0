/*
 * Use case that forwards a content type and a free flag, both nullable strings, to the catalog
 * repository and returns its catalog list as is.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.domain.model.Catalog
import com.welbelio.zabano.domain.repository.cms.CatalogRepository

import javax.inject.Inject

class GetCatalog @Inject constructor(
    private val catalogRepository: CatalogRepository
){

    suspend operator fun invoke(contentType: String?, isFree: String?): List<Catalog>? {
        return catalogRepository.getCatalog(contentType, isFree)
    }
}
