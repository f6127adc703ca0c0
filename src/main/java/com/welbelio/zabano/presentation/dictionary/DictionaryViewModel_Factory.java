/*
 * Builds DictionaryViewModel instances for the Dagger graph from six providers, one per
 * constructor dependency. The constructor or create only stores the providers. Each get call
 * resolves all six and passes the values to newInstance, which calls the view model constructor.
 */
package com.welbelio.zabano.presentation.dictionary;

import androidx.lifecycle.SavedStateHandle;
import androidx.media3.common.Player;

import com.welbelio.zabano.domain.usecases.cms.GetClip;
import com.welbelio.zabano.domain.usecases.cms.GetGrammar;
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation;
import com.welbelio.zabano.domain.usecases.education.AddMovieFlashCard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DictionaryViewModel_Factory implements Factory<DictionaryViewModel> {
  /**
   * These fields hold providers rather than values, so no use case or Player is obtained until get
   * runs.
   */
  private final Provider<GetClip> getClipProvider;

  private final Provider<GetGrammar> getGrammarProvider;

  private final Provider<Player> playerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetTextPronunciation> getTextPronunciationProvider;

  private final Provider<AddMovieFlashCard> addMovieFlashCardProvider;

  public DictionaryViewModel_Factory(Provider<GetClip> getClipProvider,
      Provider<GetGrammar> getGrammarProvider, Provider<Player> playerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<AddMovieFlashCard> addMovieFlashCardProvider) {
    this.getClipProvider = getClipProvider;
    this.getGrammarProvider = getGrammarProvider;
    this.playerProvider = playerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getTextPronunciationProvider = getTextPronunciationProvider;
    this.addMovieFlashCardProvider = addMovieFlashCardProvider;
  }

  /**
   * Every call resolves each provider in constructor parameter order and returns a new
   * DictionaryViewModel. Whether the dependencies are shared between view models depends on how
   * the graph scopes them.
   */
  @Override
  public DictionaryViewModel get() {
    return newInstance(getClipProvider.get(), getGrammarProvider.get(), playerProvider.get(), savedStateHandleProvider.get(), getTextPronunciationProvider.get(), addMovieFlashCardProvider.get());
  }

  /**
   * Static alternative to the public constructor, taking the same providers in the same order.
   */
  public static DictionaryViewModel_Factory create(Provider<GetClip> getClipProvider,
      Provider<GetGrammar> getGrammarProvider, Provider<Player> playerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<AddMovieFlashCard> addMovieFlashCardProvider) {
    return new DictionaryViewModel_Factory(getClipProvider, getGrammarProvider, playerProvider, savedStateHandleProvider, getTextPronunciationProvider, addMovieFlashCardProvider);
  }

  /**
   * Calls the constructor directly for callers that already hold resolved dependencies. If the
   * view model's constructor changes, this method, get and the fields must change together.
   */
  public static DictionaryViewModel newInstance(GetClip getClip, GetGrammar getGrammar,
      Player player, SavedStateHandle savedStateHandle,
      GetTextPronunciation getTextPronunciation, AddMovieFlashCard addMovieFlashCard) {
    return new DictionaryViewModel(getClip, getGrammar, player, savedStateHandle, getTextPronunciation, addMovieFlashCard);
  }
}
