/*
 * Builds BookmarkViewModel instances for Dagger from two Providers. The constructor only stores
 * them. Each get() fetches a GetBookmarkedMovies and a ToggleBookmark and passes them to
 * newInstance, which calls the BookmarkViewModel constructor. create() is the static route to a
 * factory from the same providers, and newInstance serves callers that already hold both
 * dependencies.
 */
package com.welbelio.zabano.presentation.bookmark;

import com.welbelio.zabano.domain.usecases.auth.GetBookmarkedMovies;
import com.welbelio.zabano.domain.usecases.auth.ToggleBookmark;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkViewModel_Factory implements Factory<BookmarkViewModel> {
  private final Provider<GetBookmarkedMovies> getBookmarkedMoviesProvider;

  private final Provider<ToggleBookmark> toggleBookmarkProvider;

  public BookmarkViewModel_Factory(Provider<GetBookmarkedMovies> getBookmarkedMoviesProvider,
      Provider<ToggleBookmark> toggleBookmarkProvider) {
    this.getBookmarkedMoviesProvider = getBookmarkedMoviesProvider;
    this.toggleBookmarkProvider = toggleBookmarkProvider;
  }

  @Override
  public BookmarkViewModel get() {
    // Both providers are read here on every call and never in the constructor, so each view model
    // gets whatever the providers supply at that moment.
    return newInstance(getBookmarkedMoviesProvider.get(), toggleBookmarkProvider.get());
  }

  public static BookmarkViewModel_Factory create(
      Provider<GetBookmarkedMovies> getBookmarkedMoviesProvider,
      Provider<ToggleBookmark> toggleBookmarkProvider) {
    return new BookmarkViewModel_Factory(getBookmarkedMoviesProvider, toggleBookmarkProvider);
  }

  public static BookmarkViewModel newInstance(GetBookmarkedMovies getBookmarkedMovies,
      ToggleBookmark toggleBookmark) {
    return new BookmarkViewModel(getBookmarkedMovies, toggleBookmark);
  }
}
