/*
 * Use case with no inputs that fetches the home contents from the catalog repository and returns
 * them, possibly null.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.domain.model.HomeContent
import com.welbelio.zabano.domain.repository.cms.CatalogRepository

import javax.inject.Inject

class GetHomeContent @Inject constructor(
    private val catalogRepository: CatalogRepository
){

    suspend operator fun invoke(): HomeContent? {
        return catalogRepository.getHomeContents()
    }
}
