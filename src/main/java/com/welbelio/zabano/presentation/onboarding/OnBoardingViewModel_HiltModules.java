/*
 * Registers OnBoardingViewModel with Hilt's view model lookup. BindsModule adds the instance to a
 * string-keyed ViewModel map, and KeyModule contributes the same key string to a set. The two
 * literals must match each other and the class's full name, so moving the class means editing
 * both.
 */
package com.welbelio.zabano.presentation.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingViewModel_HiltModules {
  /**
   * Serves only as a container for the nested modules.
   */
  private OnBoardingViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.onboarding.OnBoardingViewModel")
    public abstract ViewModel binds(OnBoardingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.onboarding.OnBoardingViewModel";
    }
  }
}
