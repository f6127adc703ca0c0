/*
 * Loads bookmarked movies for Paging 3 one numbered page at a time from the authenticated API,
 * paging forward only and starting at page 1 when no key is given. After each load it records how
 * many bookmarks have been seen so far and stops paging once that equals the count in the
 * response. getRefreshKey turns the anchored page back into its own page number so a refresh
 * resumes near what was shown.
 */
package com.welbelio.zabano.data.remote.FlashCard

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.domain.model.BookmarkedMovie

class BookmarkedMoviesPagingSource(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val pageSize:String?
):PagingSource<Int,BookmarkedMovie>() {
    private var totalBookmarkedCount=0
    override fun getRefreshKey(state: PagingState<Int, BookmarkedMovie>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Pages here always have a null prevKey, so the key comes from nextKey minus one: page
            // 3 has nextKey 4 and refreshes at 3.
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookmarkedMovie> {
        return try {
            val nextPageNumber = params.key ?: 1
            val bookMarks=apiServiceWithAuth.getBookMarks(
                page = nextPageNumber.toString(),
                pageSize = pageSize
            )
            // Bookmarks seen up to and including this page; derived from the page number when the
            // page size is known, otherwise a running total kept for this instance.
            val perPage = pageSize?.toIntOrNull()
            // Example with page size 20: page 3 returning 7 bookmarks gives 2 * 20 + 7 = 47, and a
            // count of 47 ends paging.
            totalBookmarkedCount = if (perPage != null) {
                (nextPageNumber - 1) * perPage + bookMarks.results.size
            } else {
                totalBookmarkedCount + bookMarks.results.size
            }
            val nextKey = if (totalBookmarkedCount == bookMarks.count) {
                null
            } else {
                nextPageNumber + 1
            }
            LoadResult.Page(
                data = bookMarks.results,
                prevKey = null, // Only paging forward.
                nextKey = nextKey
            )
        }catch (e:Exception){
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

}
