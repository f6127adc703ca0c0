/*
 * Registers GrammarViewModel with Hilt. KeyModule adds its fully qualified class name to a string
 * set, and BindsModule binds the view model into a map under that same key.
 */
package com.welbelio.zabano.presentation.grammar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GrammarViewModel_HiltModules {
  private GrammarViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.grammar.GrammarViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string must stay identical for the set and map entries to match.
     */
    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.grammar.GrammarViewModel")
    public abstract ViewModel binds(GrammarViewModel vm);
  }
}
