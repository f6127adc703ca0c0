package com.welbelio.zabano.data.remote.FlashCard

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.dto.responses.GetFlashCards
import com.welbelio.zabano.domain.model.FlashCard

class FlashCardsPagingSource(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val movie_id: String?,
    private val episode_id:String?,
    private val is_learned:String?,
    private val word:String?,
    private val page_size:String?
) : PagingSource<Int, FlashCard>() {

    /**
     * Running count of items loaded so far; a refresh seeds it with the items of the pages before
     * the refresh key, and it then grows across every load on this instance.
     */
    private var totalFlashcards = 0

    /**
     * On refresh, reload the page at the anchor: one past the previous key, or one before the next
     * key.
     */
    override fun getRefreshKey(state: PagingState<Int, FlashCard>): Int? {
        return state.anchorPosition?.let {
            val anchorPage = state.closestPageToPosition(it)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FlashCard> {
        // Page numbers start at 1, and only forward keys are produced since prevKey is always
        // null.
        val page = params.key ?: 1 // Start with page 1 if key is null

        return try {
            // Fetch flashcards from the API using the movie_id as a parameter
            val response: GetFlashCards = apiServiceWithAuth.getFlashCards(movie_id, episode_id,page_size, is_learned, word, page.toString())

            if (params is LoadParams.Refresh) {
                totalFlashcards = (page - 1) * (page_size?.toIntOrNull() ?: response.results.size)
            }

            // Added before the result is built, so nextKey compares the count including this page.
            totalFlashcards += response.results.size

            val flashcards = response.results

            LoadResult.Page(
                data = flashcards,
                prevKey = null,
                nextKey = if (totalFlashcards == response.count) null else page + 1 // If all flashcards are loaded, set nextKey to null
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception is passed to Paging as an error instead of being thrown.
            LoadResult.Error(e)
        }
    }
}
