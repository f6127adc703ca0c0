/*
 * Registers ReviewPracticeViewModel with Hilt through two Dagger modules: KeyModule adds the
 * class's fully qualified name to a set of strings, and BindsModule places the ViewModel into a
 * map keyed by that same string.
 */
package com.welbelio.zabano.presentation.review_practice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReviewPracticeViewModel_HiltModules {
  /**
   * Private so the outer holder class is never instantiated.
   */
  private ReviewPracticeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.review_practice.ReviewPracticeViewModel")
    public abstract ViewModel binds(ReviewPracticeViewModel vm);
  }
}
