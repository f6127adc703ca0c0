/*
 * Wraps KeyModule's class-name string in a Dagger Factory. create always returns a single shared
 * instance from a lazily loaded holder class, and get simply calls provide.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryLessonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoryLessonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so the set never receives a null entry.
    return Preconditions.checkNotNullFromProvides(CategoryLessonViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only on first use of create, which delays building the instance
     * until then.
     */
    private static final CategoryLessonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoryLessonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
