/*
 * Builds WordLearningViewModel instances for Dagger: the factory keeps a provider of
 * GetWordCategories, and each get call resolves it and passes the result to the static
 * newInstance, which calls the view model's constructor.
 */
package com.welbelio.zabano.presentation.word_learning;

import com.welbelio.zabano.domain.usecases.education.GetWordCategories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordLearningViewModel_Factory implements Factory<WordLearningViewModel> {
  private final Provider<GetWordCategories> getWordCategoriesProvider;

  public WordLearningViewModel_Factory(Provider<GetWordCategories> getWordCategoriesProvider) {
    this.getWordCategoriesProvider = getWordCategoriesProvider;
  }

  @Override
  public WordLearningViewModel get() {
    // The provider is asked again on every call, so whether view models share one
    // GetWordCategories depends on how that binding is scoped.
    return newInstance(getWordCategoriesProvider.get());
  }

  public static WordLearningViewModel_Factory create(
      Provider<GetWordCategories> getWordCategoriesProvider) {
    return new WordLearningViewModel_Factory(getWordCategoriesProvider);
  }

  public static WordLearningViewModel newInstance(GetWordCategories getWordCategories) {
    return new WordLearningViewModel(getWordCategories);
  }
}
