/*
 * Fetches catalogs, banners, movie and episode details, home content, clips, languages and the new
 * catalog from the authenticated API service, and builds a paged search stream. Each suspend
 * getter wraps its request in safeApiCall and returns the response body. A null result can
 * therefore mean either an empty body or a caught failure, and callers cannot tell which. Search
 * instead goes through a Pager backed by ContentPagingSource, so its errors are not caught here.
 */
package com.welbelio.zabano.data.repository

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.Content.ContentPagingSource
import com.welbelio.zabano.domain.interfaces.MovieDetailPreview
import com.welbelio.zabano.domain.model.Banner
import com.welbelio.zabano.domain.model.Catalog
import com.welbelio.zabano.domain.model.Clip
import com.welbelio.zabano.domain.model.Episode
import com.welbelio.zabano.domain.model.HomeContent
import com.welbelio.zabano.domain.model.Language
import com.welbelio.zabano.domain.model.Movie
import com.welbelio.zabano.domain.model.new_catalog.NewCatalog
import com.welbelio.zabano.domain.repository.cms.CatalogRepository
import com.welbelio.zabano.util.showToast
import kotlinx.coroutines.flow.Flow
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class CatalogRepositoryImpl @Inject constructor(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val context: Context,
) :
    CatalogRepository {

    // Runs the request and returns null on any failure, showing a toast for non-timeout errors.
    private suspend fun <T> safeApiCall(apiCall: suspend () -> T): T? {
        // Catch order matters here: CancellationException is rethrown before the generic Exception
        // branch, otherwise a cancelled coroutine would be swallowed, shown as a toast and turned
        // into null.
        return try {
            apiCall()
        } catch (e: SocketTimeoutException) {
            // Timeouts are only logged, so the user sees no message for them.
            println("Request timed out: ${e.message}")
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showToast(context = context, message = e.message)
            println("An error occurred: ${e.message}")
            null
        }
    }

    override suspend fun getCatalog(contentType: String?, isFree: String?): List<Catalog>? {
        return safeApiCall {
            // A null body passes straight through as the result, looking the same to callers as a
            // caught failure.
            apiServiceWithAuth.getCatalog(contentType = contentType, isFree = isFree).body()
        }
    }

    override suspend fun getBanner(content_type: String?): Banner? {
        return safeApiCall {
            apiServiceWithAuth.getBanner(content_type = content_type).body()
        }

    }

    override fun getSearchContent(
        searchQuery: String,
        pageSize: String
    ): Flow<PagingData<Movie>> {
        // PagingConfig always uses a page size of 10, while the pageSize string is handed
        // separately to ContentPagingSource, so the two values are independent.
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                ContentPagingSource(
                    apiServiceWithAuth,
                    pageSize,
                    searchQuery
                )
            }
        ).flow
    }

    /**
     * The return type is fully qualified because the imported Movie names the model class used by
     * search, not this interface.
     */
    override suspend fun getMovieDetail(id: String?): com.welbelio.zabano.domain.interfaces.Movie? {
        return safeApiCall {
            apiServiceWithAuth.getMovieDetail(id).body()
        }

    }

    override suspend fun getMoviePreviewDetail(id: String?): MovieDetailPreview? {
        return safeApiCall {
            apiServiceWithAuth.getMoviePreviewDetail(id).body()
        }
    }

    override suspend fun getEpisode(id: String?): Episode? {
        return safeApiCall {
            apiServiceWithAuth.getEpisode(id).body()
        }
    }

    override suspend fun getHomeContents(): HomeContent? {
        return safeApiCall {
            apiServiceWithAuth.getHomeContents().body()
        }
    }

    override suspend fun getClip(
        searchQuery: String?,
        episode: String?,
        pos: String?
    ): List<Clip>? {
        return safeApiCall {
            // Unwraps the data field, so a null body gives null rather than an empty list.
            apiServiceWithAuth.clipSearch(searchQuery, episode, pos)
                .body()?.data
        }
    }

    override suspend fun getLanguages(): List<Language>? {
        return safeApiCall {
            apiServiceWithAuth.getAvailableLanguages().body()
        }
    }

    override suspend fun getNewCatalog(
        language: String?,
        contentType: String?,
        difficulty: String?
    ): NewCatalog? {
        return safeApiCall {
            // All three filters are forwarded unchanged, nulls included.
            apiServiceWithAuth.getNewCatalog(
                language = language, contentType = contentType,
                difficulty = difficulty
            ).body()
        }
    }

}
