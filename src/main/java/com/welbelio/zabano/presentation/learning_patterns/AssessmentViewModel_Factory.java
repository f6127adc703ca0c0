/*
 * Produces AssessmentViewModel objects. On each get call it reads a LearningRepository and a
 * Context from their providers and passes them to the constructor through newInstance; create
 * wires the two providers into a new factory.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import android.content.Context;

import com.welbelio.zabano.domain.repository.LearningRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssessmentViewModel_Factory implements Factory<AssessmentViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  /**
   * Which Context this yields is decided by the binding behind the provider, not by this factory.
   */
  private final Provider<Context> contextProvider;

  public AssessmentViewModel_Factory(Provider<LearningRepository> learningRepositoryProvider,
      Provider<Context> contextProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssessmentViewModel get() {
    return newInstance(learningRepositoryProvider.get(), contextProvider.get());
  }

  public static AssessmentViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider, Provider<Context> contextProvider) {
    return new AssessmentViewModel_Factory(learningRepositoryProvider, contextProvider);
  }

  public static AssessmentViewModel newInstance(LearningRepository learningRepository,
      Context context) {
    return new AssessmentViewModel(learningRepository, context);
  }
}
