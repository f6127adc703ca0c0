/*
 * Declares two Dagger modules that register LearningActivitiesViewModel by its fully qualified
 * name. One binds the instance into a map of ViewModel keyed by that name, and the other adds the
 * name to a string set.
 */
package com.welbelio.zabano.presentation.learning_activities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LearningActivitiesViewModel_HiltModules {
  private LearningActivitiesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.learning_activities.LearningActivitiesViewModel")
    public abstract ViewModel binds(LearningActivitiesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.learning_activities.LearningActivitiesViewModel";
    }
  }
}
