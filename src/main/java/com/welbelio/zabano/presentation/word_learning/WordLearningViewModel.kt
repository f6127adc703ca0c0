/*
 * Loads word categories when created and exposes the result as a read-only StateFlow of
 * WordLearningState for the screen to collect. fetchData moves the state to Loading, awaits
 * GetWordCategories, then sets Ready with the list, or Failed when the result is null.
 */
package com.welbelio.zabano.presentation.word_learning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welbelio.zabano.domain.usecases.education.GetWordCategories
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class WordLearningViewModel @Inject constructor(private val
    getWordCategories: GetWordCategories) : ViewModel() {
  public val _applicationState: MutableStateFlow<WordLearningState> =
      MutableStateFlow(WordLearningState())

  public val applicationState: StateFlow<WordLearningState> = _applicationState.asStateFlow()

  init {
    fetchData()
  }

  /**
   * Each call launches a new coroutine in viewModelScope, which is cancelled when the ViewModel is
   * cleared.
   */
  public fun fetchData() {
    viewModelScope.launch() {
      _applicationState.update{it.copy(wordLearningUIState = WordLearningUiState.Loading)
          }
      val categories = getWordCategories()
      if(categories!=null)
      _applicationState.update{it.copy(wordLearningUIState = WordLearningUiState.Ready,
          wordCategories = categories)
          }
      else
      _applicationState.update{it.copy(wordLearningUIState = WordLearningUiState.Failed)
          }
    }
  }
}
