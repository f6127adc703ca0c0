/*
 * Registers PlacementViewModel for Hilt's view model lookup. BindsModule inserts the instance into
 * a string-keyed ViewModel map, and KeyModule puts the same key string into a set. The two string
 * literals are required to be equal, so renaming the class means changing both.
 */
package com.welbelio.zabano.presentation.placement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlacementViewModel_HiltModules {
  /**
   * Acts only as a namespace for the two modules.
   */
  private PlacementViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.placement.PlacementViewModel")
    public abstract ViewModel binds(PlacementViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.placement.PlacementViewModel";
    }
  }
}
