/*
 * Use case that hands a nullable content type to the catalog repository and returns its banner
 * unchanged, which may be null.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.domain.model.Banner
import com.welbelio.zabano.domain.repository.cms.CatalogRepository

import javax.inject.Inject

class GetBanner @Inject constructor(
    private val catalogRepository: CatalogRepository
){

    suspend operator fun invoke(content_type: String?): Banner? {
        return catalogRepository.getBanner(content_type)
    }
}
