/*
 * Registers LoginViewModel with Dagger multibindings. BindsModule places it in a ViewModel map
 * under its fully qualified class name, and KeyModule adds that name to a string set.
 */
package com.welbelio.zabano.presentation.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the StringKey on binds. Editing only one leaves the set and map out of step.
      return "com.welbelio.zabano.presentation.login.LoginViewModel";
    }
  }
}
