/*
 * Registers LearningUnitsViewModel with Dagger multibindings. BindsModule maps the fully qualified
 * class name to the instance inside a ViewModel map, and KeyModule contributes the same name to a
 * string set.
 */
package com.welbelio.zabano.presentation.learning_units;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LearningUnitsViewModel_HiltModules {
  private LearningUnitsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.learning_units.LearningUnitsViewModel")
    public abstract ViewModel binds(LearningUnitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey on binds above. Otherwise the set entry and the map key stop
      // matching.
      return "com.welbelio.zabano.presentation.learning_units.LearningUnitsViewModel";
    }
  }
}
