/*
 * Registers CategoryLessonsViewModel with Dagger multibindings. BindsModule maps the class-name
 * string to the view model in a ViewModel map, and KeyModule adds the identical string to a set of
 * keys.
 */
package com.welbelio.zabano.presentation.word_learning.category_lessons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryLessonsViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; the class only groups the two modules.
   */
  private CategoryLessonsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.word_learning.category_lessons.CategoryLessonsViewModel")
    public abstract ViewModel binds(CategoryLessonsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.word_learning.category_lessons.CategoryLessonsViewModel";
    }
  }
}
