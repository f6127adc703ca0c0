/*
 * Builds WriteAndCompareViewModel instances. get() resolves a LearningRepository and an Android
 * Context from their providers each time and passes them, in that order, to the static
 * newInstance, which calls the constructor. create() and the constructor only store the providers.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import android.content.Context;

import com.welbelio.zabano.domain.repository.LearningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteAndCompareViewModel_Factory implements Factory<WriteAndCompareViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  private final Provider<Context> contextProvider;

  public WriteAndCompareViewModel_Factory(Provider<LearningRepository> learningRepositoryProvider,
      Provider<Context> contextProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WriteAndCompareViewModel get() {
    // A fresh view model is built on each call. Whether the repository and context are shared
    // between view models depends only on how their bindings are scoped.
    return newInstance(learningRepositoryProvider.get(), contextProvider.get());
  }

  public static WriteAndCompareViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider, Provider<Context> contextProvider) {
    return new WriteAndCompareViewModel_Factory(learningRepositoryProvider, contextProvider);
  }

  public static WriteAndCompareViewModel newInstance(LearningRepository learningRepository,
      Context context) {
    return new WriteAndCompareViewModel(learningRepository, context);
  }
}
