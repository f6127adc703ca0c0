/*
 * Wraps the FirebaseViewModel key string in a stateless Factory that delegates to
 * KeyModule.provide.
 */
package com.welbelio.zabano.presentation.common.FireBaseRequestAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirebaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance held by InstanceHolder, which the JVM builds once on first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The not-null check throws only if provide returned null, which its constant return rules
    // out.
    return Preconditions.checkNotNullFromProvides(FirebaseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FirebaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirebaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
