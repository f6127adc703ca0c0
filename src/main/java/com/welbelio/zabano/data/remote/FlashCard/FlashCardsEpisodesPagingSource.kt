/*
 * Supplies flashcard episodes to Paging 3, optionally filtered by q and sized by page_size,
 * fetching numbered pages from the authenticated API from page 1 onward. Each load adds the page's
 * result size to totalFlashcardsEpisodes and ends paging when that total matches the count in the
 * response. Exceptions are printed and returned as LoadResult.Error, so the pager receives the
 * failure instead of the exception.
 */
package com.welbelio.zabano.data.remote.FlashCard

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.domain.model.FlashcardsEpisode

class FlashCardsEpisodesPagingSource(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val q:String?=null,
    private val page_size:String?=null
):PagingSource<Int,FlashcardsEpisode>() {
    private var totalFlashcardsEpisodes=0
    override fun getRefreshKey(state: PagingState<Int, FlashcardsEpisode>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FlashcardsEpisode> {
         return try {
            val nextPageNumber = params.key ?: 1
            val flashcardsEpisodsModelModel = apiServiceWithAuth.getFlashCardsEpisodes(
                q = q,
                pageSize = page_size,
                page = nextPageNumber.toString()
            )
             println(flashcardsEpisodsModelModel)
             println("bia injaaaaaaaaaa")
            // The total is only ever added to; on a refresh it is not reseeded.
            totalFlashcardsEpisodes +=flashcardsEpisodsModelModel.results.size
            // With a count of 45 and pages of 20, totals run 20, 40, 45, so page 3 returns a null
            // next key.
            val nextKey = if (totalFlashcardsEpisodes == flashcardsEpisodsModelModel.count) {
                null
            } else {
                nextPageNumber + 1
            }
            LoadResult.Page(
                data = flashcardsEpisodsModelModel.results,
                prevKey = null, // Only paging forward.
                nextKey = nextKey
            )
        }catch (e:Exception){
            e.printStackTrace()
             println("omaaaaaaaaaaaaaaad")
             println(e.message)
             println(e.message)
             println(e.message)
            LoadResult.Error(e)
        }
    }





}
