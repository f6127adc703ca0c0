/*
 * Registers LearningPlanViewModel with Hilt. BindsModule binds it into a ViewModel map keyed by
 * its fully qualified class name, and KeyModule contributes the same name to a set of strings.
 */
package com.welbelio.zabano.presentation.learning_plan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LearningPlanViewModel_HiltModules {
  private LearningPlanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static  class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.learning_plan.LearningPlanViewModel")
    public abstract ViewModel binds(LearningPlanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, since the set entry and map key
      // name one class.
      return "com.welbelio.zabano.presentation.learning_plan.LearningPlanViewModel";
    }
  }
}
