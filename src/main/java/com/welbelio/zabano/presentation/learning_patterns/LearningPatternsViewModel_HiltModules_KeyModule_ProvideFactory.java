/*
 * Offers the LearningPatternsViewModel key string through a stateless Dagger Factory, whose get
 * and static provide return the same null-checked value.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearningPatternsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide, so the instance path and the static path both return the
    // same checked string.
    return provide();
  }

  public static LearningPatternsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LearningPatternsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LearningPatternsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearningPatternsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
