/*
 * Exposes the FlashcardReviewViewModel class-name string from KeyModule as a Dagger factory. Both
 * get and provide return the module's value after a non-null check, and create hands out one
 * shared instance.
 */
package com.welbelio.zabano.presentation.flashcard_review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlashcardReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlashcardReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlashcardReviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization runs once, on the first create call, so every later call returns this
   * same stateless object.
   */
  private static final class InstanceHolder {
    private static final FlashcardReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlashcardReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
