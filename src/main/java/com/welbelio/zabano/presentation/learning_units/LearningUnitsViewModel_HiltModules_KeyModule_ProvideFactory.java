/*
 * Exposes the LearningUnitsViewModel key string as a Dagger Factory. Both get and the static
 * provide delegate to KeyModule.provide and reject a null result through checkNotNullFromProvides.
 */
package com.welbelio.zabano.presentation.learning_units;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearningUnitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LearningUnitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LearningUnitsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single shared instance only when create first touches it, relying
   * on class initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final LearningUnitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearningUnitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
