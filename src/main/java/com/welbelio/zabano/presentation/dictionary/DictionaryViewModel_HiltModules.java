/*
 * Registers DictionaryViewModel with Hilt's view-model lookup in two parts. KeyModule adds its
 * fully qualified class name to a string set, and BindsModule puts the view model into a map under
 * the same name.
 */
package com.welbelio.zabano.presentation.dictionary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DictionaryViewModel_HiltModules {
  private DictionaryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.dictionary.DictionaryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule provides, or the set entry and map
     * entry no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.dictionary.DictionaryViewModel")
    public abstract ViewModel binds(DictionaryViewModel vm);
  }
}
