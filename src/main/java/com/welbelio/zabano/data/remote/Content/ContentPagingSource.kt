package com.welbelio.zabano.data.remote.Content

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.domain.model.Movie

class ContentPagingSource(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val page_size:String?=null,
    private val searchQuery: String
):PagingSource<Int,Movie>() {
    /**
     * Running total of items up to the last loaded page; it is never reset, so one instance must not be reused
     * after a refresh.
     */
    private var totalContentCount=0
    override fun getRefreshKey(state: PagingState<Int, Movie>): Int? {
        // Refresh resumes at the page nearest the anchor, derived from a neighbour's key; for
        // example, nextKey 4 gives page 3.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Movie> {
        return try {
            // A null key means the first load, which starts at page 1.
            val nextPageNumber = params.key ?: 1
            val responseData=apiServiceWithAuth.getContent(
                q = searchQuery,
                pageSize = page_size,
                page = nextPageNumber.toString()
            )
            if (params is LoadParams.Refresh) {
                // A refresh may start past page 1; the pages before it are counted as full pages.
                totalContentCount = (nextPageNumber - 1) * (page_size?.toIntOrNull() ?: responseData.results.size)
            }
            totalContentCount+=responseData.results.size
            // Paging stops only when the running total exactly equals the server count; if the
            // count shifts between pages, the totals may never match.
            val nextKey = if (totalContentCount == responseData.count) {
                null
            } else {
                nextPageNumber + 1
            }
            LoadResult.Page(
                data = responseData.results,
                prevKey = null, // Only paging forward.
                nextKey = nextKey
            )
        }catch (e:Exception){
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

}
