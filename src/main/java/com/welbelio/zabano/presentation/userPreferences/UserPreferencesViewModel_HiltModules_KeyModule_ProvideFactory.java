/*
 * Exposes the UserPreferencesViewModel key string as a Dagger Factory, forwarding to
 * KeyModule.provide and reusing one stateless instance.
 */
package com.welbelio.zabano.presentation.userPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws rather than letting a null key reach the string set.
    return Preconditions.checkNotNullFromProvides(UserPreferencesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when create first touches InstanceHolder, once per class loader, without explicit
     * locking.
     */
    private static final UserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
