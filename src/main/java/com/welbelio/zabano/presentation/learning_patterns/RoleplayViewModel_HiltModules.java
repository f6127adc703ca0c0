/*
 * Registers RoleplayViewModel by its fully qualified name, as a keyed ViewModel map entry in
 * BindsModule and as a string set entry in KeyModule.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoleplayViewModel_HiltModules {
  private RoleplayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel")
    public abstract ViewModel binds(RoleplayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule, or the set and the map would refer
      // to different names.
      return "com.welbelio.zabano.presentation.learning_patterns.RoleplayViewModel";
    }
  }
}
