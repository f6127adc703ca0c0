/*
 * Registers MainViewModel with Dagger multibindings. BindsModule maps its fully qualified class
 * name to the instance in a ViewModel map, and KeyModule contributes that name to a string set.
 */
package com.welbelio.zabano.presentation.mainActivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * The module is abstract and only its binds declaration is used, so no instance is ever
     * needed.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.mainActivity.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.mainActivity.MainViewModel";
    }
  }
}
