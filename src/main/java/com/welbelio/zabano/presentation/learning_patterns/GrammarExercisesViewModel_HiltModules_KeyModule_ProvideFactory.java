/*
 * Presents the GrammarExercisesViewModel key string as a stateless Dagger Factory, where get
 * forwards to the static provide and create returns one shared instance.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrammarExercisesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GrammarExercisesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the single instance kept in InstanceHolder; nothing is allocated after
    // the first call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GrammarExercisesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GrammarExercisesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GrammarExercisesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
