/*
 * Use case that passes a search query, episode and position to the catalog repository
 * implementation class and returns its clip list unchanged, possibly null.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.data.repository.CatalogRepositoryImpl
import com.welbelio.zabano.domain.model.Clip

import javax.inject.Inject

class GetClip @Inject constructor(
    val catalogRepositoryImpl: CatalogRepositoryImpl
) {
    suspend operator fun invoke(searchQuery: String?, episode: String?, pos: String?) : List<Clip>?{
        return catalogRepositoryImpl.getClip(searchQuery, episode,pos)
    }
}
