/*
 * Supplies the String from DictionaryViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory, and both get() and the static provide() return it after a null check.
 */
package com.welbelio.zabano.presentation.dictionary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DictionaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DictionaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DictionaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder on the first create() call, so a single instance is built once and
   * then shared.
   */
  private static final class InstanceHolder {
    private static final DictionaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DictionaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
