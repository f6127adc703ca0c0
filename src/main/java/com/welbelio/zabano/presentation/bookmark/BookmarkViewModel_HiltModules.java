/*
 * Registers BookmarkViewModel with Dagger under its fully qualified class name. BindsModule adds
 * it to a string-keyed map of ViewModel bindings, and KeyModule adds the same name to a set of
 * keys.
 */
package com.welbelio.zabano.presentation.bookmark;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookmarkViewModel_HiltModules {
  private BookmarkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.bookmark.BookmarkViewModel")
    public abstract ViewModel binds(BookmarkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay character-for-character equal to the @StringKey in BindsModule, so the key and
      // the map entry name the same class.
      return "com.welbelio.zabano.presentation.bookmark.BookmarkViewModel";
    }
  }
}
