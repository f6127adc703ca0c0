/*
 * Supplies LearningPatternsViewModel from a single LearningRepository provider, reading it on each
 * get call and passing the result through newInstance to the constructor.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import com.welbelio.zabano.domain.repository.LearningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningPatternsViewModel_Factory implements Factory<LearningPatternsViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  public LearningPatternsViewModel_Factory(
      Provider<LearningRepository> learningRepositoryProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
  }

  @Override
  public LearningPatternsViewModel get() {
    // No caching: each get constructs a new LearningPatternsViewModel around whatever repository
    // the provider returns at that moment.
    return newInstance(learningRepositoryProvider.get());
  }

  public static LearningPatternsViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider) {
    return new LearningPatternsViewModel_Factory(learningRepositoryProvider);
  }

  public static LearningPatternsViewModel newInstance(LearningRepository learningRepository) {
    return new LearningPatternsViewModel(learningRepository);
  }
}
