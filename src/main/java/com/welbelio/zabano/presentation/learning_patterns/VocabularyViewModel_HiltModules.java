/*
 * Registers VocabularyViewModel with Hilt. BindsModule maps the class's fully qualified name to
 * the view model in a ViewModel map, and KeyModule contributes the same name to a set of strings.
 */
package com.welbelio.zabano.presentation.learning_patterns;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VocabularyViewModel_HiltModules {
  private VocabularyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static  class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel")
    public abstract ViewModel binds(VocabularyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds character for character, since both entries
      // name the same class.
      return "com.welbelio.zabano.presentation.learning_patterns.VocabularyViewModel";
    }
  }
}
