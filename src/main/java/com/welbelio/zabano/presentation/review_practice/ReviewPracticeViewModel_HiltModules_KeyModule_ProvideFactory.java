/*
 * Supplies the ReviewPracticeViewModel key string as a Dagger Factory, delegating to
 * KeyModule.provide and sharing one stateless factory instance.
 */
package com.welbelio.zabano.presentation.review_practice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewPracticeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReviewPracticeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so INSTANCE is created lazily and once,
    // with JVM class initialization ensuring a single instance across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide ever returns null, instead of passing a null on to the set.
    return Preconditions.checkNotNullFromProvides(ReviewPracticeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReviewPracticeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewPracticeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
