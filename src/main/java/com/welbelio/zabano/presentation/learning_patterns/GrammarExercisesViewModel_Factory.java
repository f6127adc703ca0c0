/*
 * Creates GrammarExercisesViewModel objects for Dagger. get reads a LearningRepository and a
 * Context from the stored providers and passes them through newInstance to the constructor, while
 * create builds a new factory around the two providers.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import android.content.Context;

import com.welbelio.zabano.domain.repository.LearningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrammarExercisesViewModel_Factory implements Factory<GrammarExercisesViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GrammarExercisesViewModel_Factory(Provider<LearningRepository> learningRepositoryProvider,
      Provider<Context> contextProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GrammarExercisesViewModel get() {
    // Every call builds a new GrammarExercisesViewModel. The repository provider is read before
    // the context provider, matching the parameter order newInstance passes on to the constructor.
    return newInstance(learningRepositoryProvider.get(), contextProvider.get());
  }

  public static GrammarExercisesViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider, Provider<Context> contextProvider) {
    return new GrammarExercisesViewModel_Factory(learningRepositoryProvider, contextProvider);
  }

  public static GrammarExercisesViewModel newInstance(LearningRepository learningRepository,
      Context context) {
    return new GrammarExercisesViewModel(learningRepository, context);
  }
}
