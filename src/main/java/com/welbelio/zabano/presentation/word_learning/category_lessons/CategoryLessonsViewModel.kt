/*
 * Loads the lessons of one category into observable screen state. fetchData marks the state
 * Loading, awaits the injected use case with the id turned into a string, then sets Ready with the
 * returned lessons. The screen reads applicationState, a read-only view of the same flow.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.domain.usecases.education.GetLessonsOfCategoryById
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryLessonsViewModel @Inject constructor(
    private val getCategoryLessons: GetLessonsOfCategoryById
) : ViewModel() {

    val _applicationState = MutableStateFlow(CategoryLessonsState())
    val applicationState = _applicationState.asStateFlow()

    fun fetchData(catId: Int) {
        viewModelScope.launch {
            // Set loading
            _applicationState.update {
                it.copy(categoryLessonsUiState = CategoryLessonsUiState.Loading)
            }

            // Each fetchData call launches its own coroutine, so if calls overlap, the one that
            // finishes last sets the lessons.
            val categoryLessons = getCategoryLessons(catId.toString())
            _applicationState.update {
                it.copy(
                    categoryLessonsUiState = CategoryLessonsUiState.Ready,
                    lessons = categoryLessons
                )
            }

        }
    }


}
