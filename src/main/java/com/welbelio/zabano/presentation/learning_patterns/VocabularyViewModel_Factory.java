/*
 * Builds VocabularyViewModel instances. get() takes a LearningRepository and an Android Context
 * from their providers on each call and passes them to the static newInstance, which calls the
 * constructor directly. create() only wraps the providers and resolves neither.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import android.content.Context;

import com.welbelio.zabano.domain.repository.LearningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VocabularyViewModel_Factory implements Factory<VocabularyViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  private final Provider<Context> contextProvider;

  public VocabularyViewModel_Factory(Provider<LearningRepository> learningRepositoryProvider,
      Provider<Context> contextProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VocabularyViewModel get() {
    // Both values are resolved in argument order on every call, repository first and then context.
    // If the repository provider throws, the context provider is never consulted.
    return newInstance(learningRepositoryProvider.get(), contextProvider.get());
  }

  public static VocabularyViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider, Provider<Context> contextProvider) {
    return new VocabularyViewModel_Factory(learningRepositoryProvider, contextProvider);
  }

  public static VocabularyViewModel newInstance(LearningRepository learningRepository,
      Context context) {
    return new VocabularyViewModel(learningRepository, context);
  }
}
