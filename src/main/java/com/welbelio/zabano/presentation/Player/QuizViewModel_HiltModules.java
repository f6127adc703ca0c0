/*
 * Registers QuizViewModel with Dagger under its fully qualified class name. BindsModule adds it as
 * a ViewModel entry in a string-keyed map, and KeyModule adds the same name as a string in a set.
 */
package com.welbelio.zabano.presentation.Player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class QuizViewModel_HiltModules {
  private QuizViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.Player.QuizViewModel")
    public abstract ViewModel binds(QuizViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the @StringKey in BindsModule, so the set and the map agree.
      return "com.welbelio.zabano.presentation.Player.QuizViewModel";
    }
  }
}
