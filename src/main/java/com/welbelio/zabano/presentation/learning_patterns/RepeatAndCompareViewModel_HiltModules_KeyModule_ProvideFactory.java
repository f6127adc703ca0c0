/*
 * Returns the RepeatAndCompareViewModel key string through a stateless Dagger Factory, with create
 * handing out one lazily built shared instance.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepeatAndCompareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RepeatAndCompareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if KeyModule.provide returns null. It
    // returns a string literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(RepeatAndCompareViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RepeatAndCompareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepeatAndCompareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
