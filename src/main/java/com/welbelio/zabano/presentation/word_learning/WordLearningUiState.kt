/*
 * Four singleton load phases: Initial before any fetch, then Loading, then Ready or Failed.
 */
package com.welbelio.zabano.presentation.word_learning

public sealed class WordLearningUiState {
  public object Initial : WordLearningUiState()

  public object Loading : WordLearningUiState()

  public object Ready : WordLearningUiState()

  public object Failed : WordLearningUiState()
}
