/*
 * Supplies CategoryLessonsViewModel to Dagger. The factory wraps a provider of
 * GetLessonsOfCategoryById, and each get call resolves it and hands the result to newInstance,
 * which calls the view model's constructor.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons;

import com.welbelio.zabano.domain.usecases.education.GetLessonsOfCategoryById;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryLessonsViewModel_Factory implements Factory<CategoryLessonsViewModel> {
  /**
   * Holds the provider for the view model's only dependency, GetLessonsOfCategoryById.
   */
  private final Provider<GetLessonsOfCategoryById> getCategoryLessonsProvider;

  public CategoryLessonsViewModel_Factory(
      Provider<GetLessonsOfCategoryById> getCategoryLessonsProvider) {
    this.getCategoryLessonsProvider = getCategoryLessonsProvider;
  }

  @Override
  public CategoryLessonsViewModel get() {
    return newInstance(getCategoryLessonsProvider.get());
  }

  public static CategoryLessonsViewModel_Factory create(
      Provider<GetLessonsOfCategoryById> getCategoryLessonsProvider) {
    return new CategoryLessonsViewModel_Factory(getCategoryLessonsProvider);
  }

  /**
   * The parameter receives an already resolved use case, not a provider.
   */
  public static CategoryLessonsViewModel newInstance(
      GetLessonsOfCategoryById getCategoryLessonsProvider) {
    return new CategoryLessonsViewModel(getCategoryLessonsProvider);
  }
}
