/*
 * Provides the ContentLearningViewModel key string as a Factory by delegating to
 * KeyModule.provide.
 */
package com.welbelio.zabano.presentation.content_learning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentLearningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentLearningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One instance is shared by all callers. InstanceHolder creates it on first access, and class
    // initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides would throw on a null result, but provide always returns a
    // constant.
    return Preconditions.checkNotNullFromProvides(ContentLearningViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContentLearningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentLearningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
