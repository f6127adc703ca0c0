/*
 * Wraps KeyModule.provide() as a Factory<String>. create() returns one shared instance, and get()
 * returns the class name after a not-null check.
 */
package com.welbelio.zabano.presentation.learning_plan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearningPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LearningPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LearningPlanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create() call, when InstanceHolder is initialized; the JVM runs that
     * initialization once.
     */
    private static final LearningPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LearningPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
