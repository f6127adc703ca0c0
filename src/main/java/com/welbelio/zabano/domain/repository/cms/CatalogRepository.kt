/*
 * Declares the catalog data operations: catalogs, clips, movie details and previews, a new-style
 * catalog, home content, languages, banners and episodes, plus paged search results. Every method
 * except the search is a suspend function with a nullable return, so callers must run them in a
 * coroutine and handle null.
 */
package com.welbelio.zabano.domain.repository.cms

import androidx.paging.PagingData

import com.welbelio.zabano.domain.interfaces.Movie
import com.welbelio.zabano.domain.interfaces.MovieDetailPreview
import com.welbelio.zabano.domain.model.Banner
import com.welbelio.zabano.domain.model.Catalog
import com.welbelio.zabano.domain.model.Clip
import com.welbelio.zabano.domain.model.Episode
import com.welbelio.zabano.domain.model.HomeContent
import com.welbelio.zabano.domain.model.Language
import com.welbelio.zabano.domain.model.new_catalog.NewCatalog

import kotlinx.coroutines.flow.Flow

interface CatalogRepository {
    /**
     * Both filters are nullable strings, and isFree is passed as a String rather than a Boolean.
     */
    suspend fun getCatalog(contentType: String?, isFree: String?): List<Catalog>?

    suspend fun getClip(searchQuery: String?, episode: String?, pos: String?): List<Clip>?

    suspend fun getMovieDetail(id: String?): com.welbelio.zabano.domain.interfaces.Movie?
    suspend fun getNewCatalog(language: String?, contentType: String?, difficulty: String?): NewCatalog?
    suspend fun getMoviePreviewDetail(id: String?): MovieDetailPreview?
    fun getSearchContent(searchQuery: String, pageSize: String): Flow<PagingData<com.welbelio.zabano.domain.model.Movie>>
    /**
     * Like getLanguages, it takes no filter or id argument.
     */
    suspend fun getHomeContents(): HomeContent?
    suspend fun getLanguages(): List<Language>?
    suspend fun getBanner(content_type: String?): Banner?
    suspend fun getEpisode(id: String?): Episode?


}
