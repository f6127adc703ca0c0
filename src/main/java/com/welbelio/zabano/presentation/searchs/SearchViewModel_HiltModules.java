/*
 * Registers SearchViewModel with Hilt: KeyModule contributes its fully qualified name to a string
 * set, and BindsModule binds the ViewModel into a map under the identical string key.
 */
package com.welbelio.zabano.presentation.searchs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey value below character for character, so both entries name the same
      // class.
      return "com.welbelio.zabano.presentation.searchs.SearchViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.searchs.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }
}
