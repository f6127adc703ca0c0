/*
 * Builds UpdateLessonProgress use cases for Dagger around a LearningPlanRepository. The factory
 * keeps the repository provider and resolves it only when get runs, not when the factory is made.
 */
package com.welbelio.zabano.domain.usecases.education;

import com.welbelio.zabano.domain.repository.education.LearningPlanRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateLessonProgress_Factory implements Factory<UpdateLessonProgress> {
  private final Provider<LearningPlanRepository> learningPlanRepositoryProvider;

  public UpdateLessonProgress_Factory(
      Provider<LearningPlanRepository> learningPlanRepositoryProvider) {
    this.learningPlanRepositoryProvider = learningPlanRepositoryProvider;
  }

  @Override
  public UpdateLessonProgress get() {
    return newInstance(learningPlanRepositoryProvider.get());
  }

  public static UpdateLessonProgress_Factory create(
      Provider<LearningPlanRepository> learningPlanRepositoryProvider) {
    return new UpdateLessonProgress_Factory(learningPlanRepositoryProvider);
  }

  // Lets a caller that already holds a repository build the use case directly, bypassing the
  // provider. get delegates here, so both paths construct the use case the same way.
  public static UpdateLessonProgress newInstance(LearningPlanRepository learningPlanRepository) {
    return new UpdateLessonProgress(learningPlanRepository);
  }
}
