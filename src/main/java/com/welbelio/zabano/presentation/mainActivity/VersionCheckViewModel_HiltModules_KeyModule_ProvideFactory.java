/*
 * Wraps the VersionCheckViewModel key string in a Dagger Factory. get and the static provide both
 * call KeyModule.provide and fail through checkNotNullFromProvides if it returns null.
 */
package com.welbelio.zabano.presentation.mainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VersionCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VersionCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VersionCheckViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One shared factory instance is created when create first loads this holder, using class
   * initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final VersionCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VersionCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
