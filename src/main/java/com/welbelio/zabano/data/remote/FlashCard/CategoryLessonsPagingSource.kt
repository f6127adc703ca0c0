/*
 * Pages through the word lessons of one category for Paging 3, asking the authenticated API for
 * numbered pages with the category id and an optional page size. The running lesson total in
 * totalNewsCount decides the end: once it equals the count in the response, no next key is
 * returned. getRefreshKey maps the anchored page back to its page number, and load reseeds the
 * total for that page on refresh.
 */
package com.welbelio.zabano.data.remote.FlashCard

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.domain.model.WordCategoryLesson

class CategoryLessonsPagingSource(
    private val apiServiceWithAuth: ApiServiceWithAuth,
    private val categoryId:String,
    private val pageSize:String?
):PagingSource<Int,WordCategoryLesson>() {
    private var totalNewsCount=0
    override fun getRefreshKey(state: PagingState<Int, WordCategoryLesson>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1)
                ?: anchorPage?.nextKey?.minus(1)
        }
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WordCategoryLesson> {
        return try {
            val nextPageNumber = params.key ?: 1
            val wordLessonsByCategoryModel = apiServiceWithAuth.getCategoryLessonsById(
                category_id = categoryId,
                pageSize = pageSize,
                page = nextPageNumber.toString()

            )
            // Accumulates lessons across loads; a refresh seeds it with the lessons of the pages
            // before the refresh key.
            if (params is LoadParams.Refresh) {
                // Example: a refresh at page 3 with page size 10 seeds 20, and a full page then
                // makes it 30; without a page size that parses, this page's result size stands in
                // for each earlier page.
                totalNewsCount = (nextPageNumber - 1) * (pageSize?.toIntOrNull() ?: wordLessonsByCategoryModel.results.size)
            }
            totalNewsCount+=wordLessonsByCategoryModel.results.size
            // With a count of 25 and pages of 10, totals run 10, 20, 25, so the third page ends
            // the list.
            val nextKey = if (totalNewsCount == wordLessonsByCategoryModel.count) {
                null
            } else {
                nextPageNumber + 1
            }
            LoadResult.Page(
                data = wordLessonsByCategoryModel.results,
                prevKey = null, // Only paging forward.
                nextKey = nextKey
            )
        }catch (e:Exception){
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }




}
