/*
 * Use case that looks up one episode by a nullable id through the catalog repository and returns
 * the result, possibly null.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.domain.model.Episode
import com.welbelio.zabano.domain.repository.cms.CatalogRepository

import javax.inject.Inject

class GetEpisode @Inject constructor(
    private val catalogRepository: CatalogRepository
){

    suspend operator fun invoke(id: String?): Episode? {
        return catalogRepository.getEpisode(id)
    }
}
