/*
 * Enters Home2ViewModel into a string-keyed map of ViewModel bindings and adds the same string to
 * a set, through two modules whose constructors are private.
 */
package com.welbelio.zabano.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holds the two modules that register Home2ViewModel by its fully qualified class name.
 */
public final class Home2ViewModel_HiltModules {
  private Home2ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule provides, so renaming the class means changing
     * both.
     */
    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.ui.home.Home2ViewModel")
    public abstract ViewModel binds(Home2ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.ui.home.Home2ViewModel";
    }
  }
}
