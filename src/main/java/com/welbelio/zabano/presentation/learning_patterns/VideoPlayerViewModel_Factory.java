/*
 * Builds VideoPlayerViewModel for Dagger. get() takes a LearningRepository from the stored
 * provider and hands it to the static newInstance, so every call returns a new view model.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import com.welbelio.zabano.domain.repository.LearningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  public VideoPlayerViewModel_Factory(Provider<LearningRepository> learningRepositoryProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // The repository is resolved at call time, not at construction, so how its binding is scoped
    // decides whether view models share one instance.
    return newInstance(learningRepositoryProvider.get());
  }

  public static VideoPlayerViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider) {
    return new VideoPlayerViewModel_Factory(learningRepositoryProvider);
  }

  public static VideoPlayerViewModel newInstance(LearningRepository learningRepository) {
    return new VideoPlayerViewModel(learningRepository);
  }
}
