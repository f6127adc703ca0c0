/*
 * Supplies LearningActivitiesViewModel to Dagger. The two stored providers are read on every get
 * call, and their values go in order to newInstance, which calls the constructor. create builds a
 * fresh factory from the providers and never reuses one.
 */
package com.welbelio.zabano.presentation.learning_activities;

import com.welbelio.zabano.domain.repository.LearningRepository;
import com.welbelio.zabano.domain.usecases.learning.GetLearningUnit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningActivitiesViewModel_Factory implements Factory<LearningActivitiesViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  private final Provider<GetLearningUnit> getLearningUnitProvider;

  public LearningActivitiesViewModel_Factory(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<GetLearningUnit> getLearningUnitProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.getLearningUnitProvider = getLearningUnitProvider;
  }

  @Override
  public LearningActivitiesViewModel get() {
    // A new view model comes back on each call. The repository is fetched before the use case, so
    // if the repository provider throws, GetLearningUnit is never requested.
    return newInstance(learningRepositoryProvider.get(), getLearningUnitProvider.get());
  }

  public static LearningActivitiesViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<GetLearningUnit> getLearningUnitProvider) {
    return new LearningActivitiesViewModel_Factory(learningRepositoryProvider, getLearningUnitProvider);
  }

  public static LearningActivitiesViewModel newInstance(LearningRepository learningRepository,
      GetLearningUnit getLearningUnit) {
    return new LearningActivitiesViewModel(learningRepository, getLearningUnit);
  }
}
