/*
 * Exposes the RoleplayViewModel key string through a stateless Dagger Factory, where get forwards
 * to the null-checked static provide.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoleplayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoleplayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RoleplayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built on the first call to create, when the JVM initialises the holder class; later calls
   * reuse this one instance.
   */
  private static final class InstanceHolder {
    private static final RoleplayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoleplayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
