/*
 * Registers FirebaseViewModel with Hilt: BindsModule puts it into the ViewModel map under its
 * fully qualified class name, and KeyModule adds the same name to a string set.
 */
package com.welbelio.zabano.presentation.common.FireBaseRequestAccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FirebaseViewModel_HiltModules {
  private FirebaseViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.common.FireBaseRequestAccess.FirebaseViewModel")
    public abstract ViewModel binds(FirebaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {

      // Keep this string identical to the StringKey above, including the mixed-case package
      // segment.
      return "com.welbelio.zabano.presentation.common.FireBaseRequestAccess.FirebaseViewModel";
    }
  }
}
