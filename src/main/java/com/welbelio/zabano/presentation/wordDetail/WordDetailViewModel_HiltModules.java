/*
 * Registers WordDetailViewModel with Hilt: KeyModule adds its fully qualified class name to a
 * string set, while BindsModule binds the ViewModel into a map keyed by the identical string.
 */
package com.welbelio.zabano.presentation.wordDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WordDetailViewModel_HiltModules {
  private WordDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.wordDetail.WordDetailViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    /**
     * Private constructor on an abstract module; Dagger uses only the abstract binding method,
     * never an instance.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.wordDetail.WordDetailViewModel")
    public abstract ViewModel binds(WordDetailViewModel vm);
  }
}
