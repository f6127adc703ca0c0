/*
 * Supplies LearningUnitsViewModel objects to Dagger from two stored providers, a
 * LearningRepository and a GetWhoAmI use case. The constructor and create only keep the providers,
 * so nothing is resolved until get runs. get then passes both results to newInstance, which simply
 * calls the view model's constructor.
 */
package com.welbelio.zabano.presentation.learning_units;

import com.welbelio.zabano.domain.repository.LearningRepository;
import com.welbelio.zabano.domain.usecases.auth.GetWhoAmI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningUnitsViewModel_Factory implements Factory<LearningUnitsViewModel> {
  private final Provider<LearningRepository> learningRepositoryProvider;

  /**
   * Typed GetWhoAmI; it feeds the second constructor argument, getWhoAmIData.
   */
  private final Provider<GetWhoAmI> getWhoAmIDataProvider;

  public LearningUnitsViewModel_Factory(Provider<LearningRepository> learningRepositoryProvider,
      Provider<GetWhoAmI> getWhoAmIDataProvider) {
    this.learningRepositoryProvider = learningRepositoryProvider;
    this.getWhoAmIDataProvider = getWhoAmIDataProvider;
  }

  @Override
  public LearningUnitsViewModel get() {
    // Nothing is cached here, so each call builds a separate view model from whatever the
    // providers return.
    return newInstance(learningRepositoryProvider.get(), getWhoAmIDataProvider.get());
  }

  public static LearningUnitsViewModel_Factory create(
      Provider<LearningRepository> learningRepositoryProvider,
      Provider<GetWhoAmI> getWhoAmIDataProvider) {
    return new LearningUnitsViewModel_Factory(learningRepositoryProvider, getWhoAmIDataProvider);
  }

  public static LearningUnitsViewModel newInstance(LearningRepository learningRepository,
      GetWhoAmI getWhoAmIData) {
    return new LearningUnitsViewModel(learningRepository, getWhoAmIData);
  }
}
