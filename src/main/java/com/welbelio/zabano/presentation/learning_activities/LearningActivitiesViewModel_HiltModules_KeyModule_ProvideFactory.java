/*
 * Wraps the KeyModule string as a Dagger Factory. Both get and the static provide return the
 * class-name key, and create hands out one shared instance because the factory holds no state.
 */
package com.welbelio.zabano.presentation.learning_activities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearningActivitiesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LearningActivitiesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    // KeyModule returns a string literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(LearningActivitiesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LearningActivitiesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearningActivitiesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
