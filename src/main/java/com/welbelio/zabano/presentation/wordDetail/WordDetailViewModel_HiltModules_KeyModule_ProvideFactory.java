/*
 * Exposes the WordDetailViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide, with one shared instance for all callers.
 */
package com.welbelio.zabano.presentation.wordDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WordDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WordDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder-initialized instance on every call, which can be shared because the
    // factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from KeyModule.provide with an exception instead of returning it.
    return Preconditions.checkNotNullFromProvides(WordDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WordDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WordDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
