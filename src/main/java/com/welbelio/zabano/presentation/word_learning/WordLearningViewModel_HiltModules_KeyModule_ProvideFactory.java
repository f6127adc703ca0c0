/*
 * Exposes KeyModule's class-name string as a Dagger Factory. create always returns one shared
 * instance, held by a nested holder class, and get and provide both delegate to KeyModule.provide.
 */
package com.welbelio.zabano.presentation.word_learning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordLearningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WordLearningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, instead of passing
    // null into the string set.
    return Preconditions.checkNotNullFromProvides(WordLearningViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WordLearningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WordLearningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
