/*
 * Builds RepeatAndCompareViewModel objects for Dagger from three providers: a GetSpeechCompare use
 * case, a LearningRepository and a Context. On each get call, all three are read and passed
 * through newInstance to the constructor. create wires the providers into a new factory without
 * caching it.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import android.content.Context;

import com.welbelio.zabano.domain.repository.LearningRepository;
import com.welbelio.zabano.domain.usecases.cms.GetSpeechCompare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatAndCompareViewModel_Factory implements Factory<RepeatAndCompareViewModel> {
  private final Provider<GetSpeechCompare> getSpeechCompareProvider;

  private final Provider<LearningRepository> learningRepositoryProvider;

  /**
   * Which Context arrives here is set by the binding behind this provider; the factory never
   * inspects it.
   */
  private final Provider<Context> contextProvider;

  public RepeatAndCompareViewModel_Factory(
      Provider<GetSpeechCompare> getSpeechCompareProvider,
      Provider<LearningRepository> learningRepositoryProvider, Provider<Context> contextProvider) {
    this.getSpeechCompareProvider = getSpeechCompareProvider;
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RepeatAndCompareViewModel get() {
    // A new view model is built on every call. The providers are asked in the order speech
    // compare, repository, context, so a failure in an earlier one stops the later ones from being
    // asked.
    return newInstance(getSpeechCompareProvider.get(), learningRepositoryProvider.get(), contextProvider.get());
  }

  public static RepeatAndCompareViewModel_Factory create(
      Provider<GetSpeechCompare> getSpeechCompareProvider,
      Provider<LearningRepository> learningRepositoryProvider, Provider<Context> contextProvider) {
    return new RepeatAndCompareViewModel_Factory(getSpeechCompareProvider, learningRepositoryProvider, contextProvider);
  }

  public static RepeatAndCompareViewModel newInstance(GetSpeechCompare getSpeechCompare,
      LearningRepository learningRepository, Context context) {
    // Arguments pass straight through, so this signature, the call in get and the constructor must
    // keep the same order: GetSpeechCompare, LearningRepository, Context.
    return new RepeatAndCompareViewModel(getSpeechCompare, learningRepository, context);
  }
}
