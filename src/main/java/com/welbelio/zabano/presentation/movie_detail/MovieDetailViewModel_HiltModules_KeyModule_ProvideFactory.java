package com.welbelio.zabano.presentation.movie_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MovieDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns a single shared instance; the factory has no per-call state.
   */
  public static MovieDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at once if provide() returns null rather than letting a null key into the set.
    return Preconditions.checkNotNullFromProvides(MovieDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MovieDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovieDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
