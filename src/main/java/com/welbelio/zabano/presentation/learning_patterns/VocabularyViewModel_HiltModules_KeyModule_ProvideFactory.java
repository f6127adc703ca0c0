/*
 * Hands Dagger the string key from VocabularyViewModel_HiltModules.KeyModule as a Factory<String>.
 * get delegates to the static provide, which calls KeyModule.provide and rejects a null result,
 * while create returns one shared, stateless instance.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VocabularyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VocabularyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VocabularyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on the first create call, with
   * class-initialisation thread safety.
   */
  private static final class InstanceHolder {
    private static final VocabularyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VocabularyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
