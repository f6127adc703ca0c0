/*
 * Registers VersionCheckViewModel with Dagger multibindings. BindsModule adds it to a ViewModel
 * map under its fully qualified class name, and KeyModule places that same name in a string set.
 */
package com.welbelio.zabano.presentation.mainActivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VersionCheckViewModel_HiltModules {
  private VersionCheckViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.mainActivity.VersionCheckViewModel")
    public abstract ViewModel binds(VersionCheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * KeyModule has only a static method, so the private constructor leaves nothing to
     * instantiate.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.mainActivity.VersionCheckViewModel";
    }
  }
}
