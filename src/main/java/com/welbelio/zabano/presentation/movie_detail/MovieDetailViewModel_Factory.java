/*
 * Builds MovieDetailViewModel objects for Dagger. The four providers are stored once, when the
 * factory is constructed. Each get() call then asks every provider for a value and passes the four
 * values to the constructor through newInstance(). Wiring code that holds providers uses create().
 * Callers that already hold the dependencies can call newInstance() directly.
 */
package com.welbelio.zabano.presentation.movie_detail;

import androidx.lifecycle.SavedStateHandle;

import com.welbelio.zabano.domain.usecases.auth.ToggleBookmark;
import com.welbelio.zabano.domain.usecases.cms.GetSingleMovieDetail;
import com.welbelio.zabano.domain.usecases.education.StartConversation;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MovieDetailViewModel_Factory implements Factory<MovieDetailViewModel> {
  // The field name differs from its type, but only the type decides what is injected: this value
  // becomes the view model's first constructor argument.
  private final Provider<GetSingleMovieDetail> getMovieDetailPreviewProvider;

  private final Provider<ToggleBookmark> toggleBookmarkProvider;

  private final Provider<StartConversation> startConversationUProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Only stores the providers. No dependency is resolved here, so a missing or failing binding
  // shows up on the first get() call.
  public MovieDetailViewModel_Factory(Provider<GetSingleMovieDetail> getMovieDetailPreviewProvider,
      Provider<ToggleBookmark> toggleBookmarkProvider,
      Provider<StartConversation> startConversationUProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getMovieDetailPreviewProvider = getMovieDetailPreviewProvider;
    this.toggleBookmarkProvider = toggleBookmarkProvider;
    this.startConversationUProvider = startConversationUProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MovieDetailViewModel get() {
    // The argument order matches the MovieDetailViewModel constructor. Whether repeated calls
    // share use case objects depends on how each provider is scoped, not on this factory.
    return newInstance(getMovieDetailPreviewProvider.get(), toggleBookmarkProvider.get(), startConversationUProvider.get(), savedStateHandleProvider.get());
  }

  public static MovieDetailViewModel_Factory create(
      Provider<GetSingleMovieDetail> getMovieDetailPreviewProvider,
      Provider<ToggleBookmark> toggleBookmarkProvider,
      Provider<StartConversation> startConversationUProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MovieDetailViewModel_Factory(getMovieDetailPreviewProvider, toggleBookmarkProvider, startConversationUProvider, savedStateHandleProvider);
  }

  // Skips the providers entirely, so a test can pass ready-made dependencies.
  public static MovieDetailViewModel newInstance(GetSingleMovieDetail getMovieDetailPreview,
      ToggleBookmark toggleBookmark, StartConversation startConversationU,
      SavedStateHandle savedStateHandle) {
    return new MovieDetailViewModel(getMovieDetailPreview, toggleBookmark, startConversationU, savedStateHandle);
  }
}
