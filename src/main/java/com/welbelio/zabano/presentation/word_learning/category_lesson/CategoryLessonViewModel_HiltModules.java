/*
 * Registers CategoryLessonViewModel with Dagger multibindings. BindsModule enters the view model
 * into a ViewModel map under its fully qualified class name, and KeyModule contributes that same
 * name to a set of strings.
 */
package com.welbelio.zabano.presentation.word_learning.category_lesson;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CategoryLessonViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; the class only groups the modules.
   */
  private CategoryLessonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key and KeyModule's returned string must be changed together if the class moves
     * or is renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.word_learning.category_lesson.CategoryLessonViewModel")
    public abstract ViewModel binds(CategoryLessonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.word_learning.category_lesson.CategoryLessonViewModel";
    }
  }
}
