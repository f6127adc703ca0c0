/*
 * Produces GetLearningUnit use cases for Dagger, each built from the LearningRepository that its
 * provider hands back at the moment get is called.
 */
package com.welbelio.zabano.domain.usecases.learning;

import com.welbelio.zabano.domain.repository.LearningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetLearningUnit_Factory implements Factory<GetLearningUnit> {
  // A provider is held rather than a resolved repository, so resolution is deferred and repeated
  // on each get call.
  private final Provider<LearningRepository> learningRepositoryProvider;

  public GetLearningUnit_Factory(Provider<LearningRepository> learningRepositoryProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
  }

  @Override
  public GetLearningUnit get() {
    return newInstance(learningRepositoryProvider.get());
  }

  // Equivalent to the constructor, and returns a new factory on each call.
  public static GetLearningUnit_Factory create(
      Provider<LearningRepository> learningRepositoryProvider) {
    return new GetLearningUnit_Factory(learningRepositoryProvider);
  }

  public static GetLearningUnit newInstance(LearningRepository learningRepository) {
    return new GetLearningUnit(learningRepository);
  }
}
