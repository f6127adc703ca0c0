/*
 * Registers UserPreferencesViewModel with Hilt: KeyModule adds its fully qualified name to a
 * multibound string set, and BindsModule binds the ViewModel into a ViewModel map under the same
 * string key.
 */
package com.welbelio.zabano.presentation.userPreferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserPreferencesViewModel_HiltModules {
  private UserPreferencesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.userPreferences.UserPreferencesViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.userPreferences.UserPreferencesViewModel")
    public abstract ViewModel binds(UserPreferencesViewModel vm);
  }
}
