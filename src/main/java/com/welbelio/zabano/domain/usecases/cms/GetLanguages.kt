/*
 * Use case that fetches the language list from the catalog repository and passes the list, or
 * null, back unchanged.
 */
package com.welbelio.zabano.domain.usecases.cms

import com.welbelio.zabano.domain.model.Language
import com.welbelio.zabano.domain.repository.cms.CatalogRepository

import javax.inject.Inject

class GetLanguages @Inject constructor(
    val catalogRepository: CatalogRepository
){

    suspend operator fun invoke(): List<Language>? {
        return catalogRepository.getLanguages()
    }
}
