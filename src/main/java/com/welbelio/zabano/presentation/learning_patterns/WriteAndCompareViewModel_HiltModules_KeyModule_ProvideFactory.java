/*
 * Exposes KeyModule.provide() as a Factory<String>. create() hands out one shared instance, and
 * get() returns the class name after a not-null check.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WriteAndCompareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WriteAndCompareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WriteAndCompareViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is touched, which is the first create() call; class
     * initialization runs it once.
     */
    private static final WriteAndCompareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WriteAndCompareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
