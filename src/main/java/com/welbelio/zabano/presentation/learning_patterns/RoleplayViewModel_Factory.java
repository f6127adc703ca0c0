/*
 * Creates RoleplayViewModel objects for Dagger from a GetSpeechCompare provider, a
 * LearningRepository provider and a Context provider. get reads all three and passes them through
 * newInstance to the constructor. create wraps the providers in a new factory each time it is
 * called.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import android.content.Context;

import com.welbelio.zabano.domain.repository.LearningRepository;
import com.welbelio.zabano.domain.usecases.cms.GetSpeechCompare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleplayViewModel_Factory implements Factory<RoleplayViewModel> {
  private final Provider<GetSpeechCompare> getSpeechCompareProvider;

  private final Provider<LearningRepository> learningRepositoryProvider;

  /**
   * The Context's kind is chosen by the binding behind this provider; the factory only forwards
   * it.
   */
  private final Provider<Context> contextProvider;

  public RoleplayViewModel_Factory(Provider<GetSpeechCompare> getSpeechCompareProvider,
      Provider<LearningRepository> learningRepositoryProvider, Provider<Context> contextProvider) {
    this.getSpeechCompareProvider = getSpeechCompareProvider;
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoleplayViewModel get() {
    // Each call yields a new RoleplayViewModel. The providers are read left to right, so if the
    // speech-compare provider throws, the repository and context providers are not asked.
    return newInstance(getSpeechCompareProvider.get(), learningRepositoryProvider.get(), contextProvider.get());
  }

  public static RoleplayViewModel_Factory create(
      Provider<GetSpeechCompare> getSpeechCompareProvider,
      Provider<LearningRepository> learningRepositoryProvider, Provider<Context> contextProvider) {
    return new RoleplayViewModel_Factory(getSpeechCompareProvider, learningRepositoryProvider, contextProvider);
  }

  public static RoleplayViewModel newInstance(GetSpeechCompare getSpeechCompare,
      LearningRepository learningRepository, Context context) {
    return new RoleplayViewModel(getSpeechCompare, learningRepository, context);
  }
}
