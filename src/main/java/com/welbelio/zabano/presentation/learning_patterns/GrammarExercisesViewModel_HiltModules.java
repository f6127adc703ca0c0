/*
 * Registers GrammarExercisesViewModel under its fully qualified name: BindsModule maps that name
 * to the instance as a ViewModel, and KeyModule contributes the name to a set of strings.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GrammarExercisesViewModel_HiltModules {
  private GrammarExercisesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel")
    public abstract ViewModel binds(GrammarExercisesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule character for character, or the set and the map
      // would name different classes.
      return "com.welbelio.zabano.presentation.learning_patterns.GrammarExercisesViewModel";
    }
  }
}
