/*
 * Registers WriteAndCompareViewModel with Hilt. BindsModule binds it into a ViewModel map under
 * its fully qualified class name, and KeyModule adds that identical name to a set of strings.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WriteAndCompareViewModel_HiltModules {
  private WriteAndCompareViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static  class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel")
    public abstract ViewModel binds(WriteAndCompareViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this in step with the StringKey on BindsModule.binds; the set entry and the map key
      // name one class.
      return "com.welbelio.zabano.presentation.learning_patterns.WriteAndCompareViewModel";
    }
  }
}
