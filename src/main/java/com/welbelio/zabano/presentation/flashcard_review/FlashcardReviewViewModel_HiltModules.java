/*
 * Adds FlashcardReviewViewModel to Hilt's view-model lookup. KeyModule contributes its fully
 * qualified class name to a string set, and BindsModule binds the view model into a map keyed by
 * that same name.
 */
package com.welbelio.zabano.presentation.flashcard_review;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlashcardReviewViewModel_HiltModules {
  private FlashcardReviewViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.flashcard_review.FlashcardReviewViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * If the view model is renamed or moved, this key and KeyModule's string must be updated
     * together, or the set and map entries stop matching.
     */
    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.flashcard_review.FlashcardReviewViewModel")
    public abstract ViewModel binds(FlashcardReviewViewModel vm);
  }
}
