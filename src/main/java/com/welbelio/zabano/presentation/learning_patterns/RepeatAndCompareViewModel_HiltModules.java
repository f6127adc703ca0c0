/*
 * Registers RepeatAndCompareViewModel under its fully qualified name: the instance goes into a
 * string-keyed ViewModel map and the name into a string set.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RepeatAndCompareViewModel_HiltModules {
  private RepeatAndCompareViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel")
    public abstract ViewModel binds(RepeatAndCompareViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.learning_patterns.RepeatAndCompareViewModel";
    }
  }
}
