/*
 * Registers ProfileViewModel with Hilt. BindsModule adds it to a ViewModel map under its
 * class-name string, and KeyModule adds the same string to a key set. The two literals must stay
 * equal.
 */
package com.welbelio.zabano.presentation.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  /**
   * Only holds the nested modules.
   */
  private ProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.profile.ProfileViewModel";
    }
  }
}
