/*
 * Registers ContentLearningViewModel with Hilt: BindsModule places it in the ViewModel map keyed
 * by its fully qualified class name, and KeyModule adds that name to a set of strings.
 */
package com.welbelio.zabano.presentation.content_learning;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContentLearningViewModel_HiltModules {
  private ContentLearningViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.content_learning.ContentLearningViewModel")
    public abstract ViewModel binds(ContentLearningViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {

      // Must match the StringKey on binds character for character so both entries name the same
      // class.
      return "com.welbelio.zabano.presentation.content_learning.ContentLearningViewModel";
    }
  }
}
