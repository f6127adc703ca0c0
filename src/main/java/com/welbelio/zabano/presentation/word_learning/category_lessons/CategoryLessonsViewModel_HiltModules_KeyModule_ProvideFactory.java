/*
 * Turns KeyModule's class-name string into a Dagger Factory. create returns the single shared
 * instance from a holder class, and get and provide both return KeyModule.provide after a null
 * check.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryLessonsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryLessonsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method yields null, so a missing key fails
    // here.
    return Preconditions.checkNotNullFromProvides(CategoryLessonsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CategoryLessonsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryLessonsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
