/*
 * Constructs CategoryLessonViewModel for Dagger from four use cases: GetOneLessonDetailById,
 * GetTextPronunciation, AddMovieFlashCard and CompleteLesson. The factory keeps one provider per
 * dependency and nothing is resolved until get runs. Each get call then resolves all four and
 * forwards them to newInstance, which invokes the constructor. create and the public constructor
 * are equivalent ways to build the factory.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson;

import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation;
import com.welbelio.zabano.domain.usecases.education.AddMovieFlashCard;
import com.welbelio.zabano.domain.usecases.education.CompleteLesson;
import com.welbelio.zabano.domain.usecases.education.GetOneLessonDetailById;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryLessonViewModel_Factory implements Factory<CategoryLessonViewModel> {
  /**
   * Each provider field is final and set once by the constructor; the factory holds no view model
   * between calls.
   */
  private final Provider<GetOneLessonDetailById> getOneLessonDetailByIdProvider;

  private final Provider<GetTextPronunciation> getTextPronunciationProvider;

  private final Provider<AddMovieFlashCard> addMovieFlashCardProvider;

  private final Provider<CompleteLesson> completeLessonProvider;

  public CategoryLessonViewModel_Factory(
      Provider<GetOneLessonDetailById> getOneLessonDetailByIdProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<AddMovieFlashCard> addMovieFlashCardProvider,
      Provider<CompleteLesson> completeLessonProvider) {
    // Only providers are stored here, so building the factory does not build any use case.
    this.getOneLessonDetailByIdProvider = getOneLessonDetailByIdProvider;
    this.getTextPronunciationProvider = getTextPronunciationProvider;
    this.addMovieFlashCardProvider = addMovieFlashCardProvider;
    this.completeLessonProvider = completeLessonProvider;
  }

  @Override
  public CategoryLessonViewModel get() {
    // Every call asks all four providers again, so each view model receives whatever instances
    // those bindings give out at that moment. The argument order must match newInstance's
    // parameter order.
    return newInstance(getOneLessonDetailByIdProvider.get(), getTextPronunciationProvider.get(), addMovieFlashCardProvider.get(), completeLessonProvider.get());
  }

  public static CategoryLessonViewModel_Factory create(
      Provider<GetOneLessonDetailById> getOneLessonDetailByIdProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<AddMovieFlashCard> addMovieFlashCardProvider,
      Provider<CompleteLesson> completeLessonProvider) {
    return new CategoryLessonViewModel_Factory(getOneLessonDetailByIdProvider, getTextPronunciationProvider, addMovieFlashCardProvider, completeLessonProvider);
  }

  /**
   * Callers that already hold resolved use cases can build the view model here without any
   * providers.
   */
  public static CategoryLessonViewModel newInstance(
      GetOneLessonDetailById getOneLessonDetailById, GetTextPronunciation getTextPronunciation,
      AddMovieFlashCard addMovieFlashCard, CompleteLesson completeLesson) {
    return new CategoryLessonViewModel(getOneLessonDetailById, getTextPronunciation, addMovieFlashCard, completeLesson);
  }
}
