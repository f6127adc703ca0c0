/*
 * Pages grammar items from the authenticated API for Paging: each load fetches one page, adds its
 * size to a running instance total, and ends paging when that total equals the server's count.
 * prevKey is always null, so loading only moves forward.
 */
package com.welbelio.zabano.data.remote.Grammars

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.dto.responses.getGrammarsResponse
import com.welbelio.zabano.domain.model.GrammarItem

class GrammarsPagingSource(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val pageSize:String?,
) : PagingSource<Int, GrammarItem>() {

    /**
     * Not reset on refresh; grows with every load on this instance.
     */
    private var totalGrammarsCount = 0

    override fun getRefreshKey(state: PagingState<Int, GrammarItem>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GrammarItem> {
        val page = params.key ?: 1 // Start with page 1 if key is null

        return try {
            // Fetch grammars from the API
            val response: getGrammarsResponse = apiServiceWithAuth.getWholeGrammars(page_size = pageSize,page = page.toString())

            totalGrammarsCount += response.results.size

            val grammars = response.results

            // For example, with a count of 25 and a page size of 10, the totals are 10, 20 and 25,
            // so page 3 gets no next key.
            LoadResult.Page(
                data = grammars,
                prevKey = null,
                nextKey = if (totalGrammarsCount == response.count) null else page + 1 // If all grammars are loaded, set nextKey to null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
