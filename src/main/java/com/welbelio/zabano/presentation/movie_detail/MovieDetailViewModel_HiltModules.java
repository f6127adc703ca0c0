/*
 * Registers MovieDetailViewModel with Hilt's view model lookup. BindsModule puts the instance into
 * a map of ViewModel keyed by a class-name string, and KeyModule adds the same string to a set of
 * keys. The two literals must stay identical, so renaming or moving the class means changing both.
 */
package com.welbelio.zabano.presentation.movie_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MovieDetailViewModel_HiltModules {
  /**
   * Only groups the nested modules and is never instantiated.
   */
  private MovieDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.movie_detail.MovieDetailViewModel")
    public abstract ViewModel binds(MovieDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.welbelio.zabano.presentation.movie_detail.MovieDetailViewModel";
    }
  }
}
