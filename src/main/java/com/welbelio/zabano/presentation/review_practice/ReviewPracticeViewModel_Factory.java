/*
 * Builds ReviewPracticeViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving those providers only when an instance is requested. The constructor and
 * create store the six providers without calling them. get pulls one value from each provider in a
 * fixed order and hands them to newInstance, which invokes the ViewModel constructor directly.
 * Each get call creates a new ViewModel, while whether the dependencies are new or shared depends
 * on the providers passed in.
 */
package com.welbelio.zabano.presentation.review_practice;

import androidx.lifecycle.SavedStateHandle;
import androidx.media3.common.Player;

import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation;
import com.welbelio.zabano.domain.usecases.education.GetMovieFlashCards;
import com.welbelio.zabano.domain.usecases.education.RemoveFlashCard;
import com.welbelio.zabano.domain.usecases.education.UpdateFlashCard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewPracticeViewModel_Factory implements Factory<ReviewPracticeViewModel> {
  /**
   * Providers are kept instead of resolved values, so nothing is created until get runs; all six
   * are final and set once in the constructor.
   */
  private final Provider<Player> playerProvider;

  private final Provider<GetMovieFlashCards> getMovieFlashCardsProvider;

  private final Provider<GetTextPronunciation> getTextPronunciationProvider;

  private final Provider<RemoveFlashCard> deleteFlashCardProvider;

  private final Provider<UpdateFlashCard> updateFlashCardProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReviewPracticeViewModel_Factory(Provider<Player> playerProvider,
      Provider<GetMovieFlashCards> getMovieFlashCardsProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<RemoveFlashCard> deleteFlashCardProvider,
      Provider<UpdateFlashCard> updateFlashCardProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.playerProvider = playerProvider;
    this.getMovieFlashCardsProvider = getMovieFlashCardsProvider;
    this.getTextPronunciationProvider = getTextPronunciationProvider;
    this.deleteFlashCardProvider = deleteFlashCardProvider;
    this.updateFlashCardProvider = updateFlashCardProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Calls each provider's get exactly once, from player to saved state, and the argument order
   * must match newInstance's parameter order.
   */
  @Override
  public ReviewPracticeViewModel get() {
    return newInstance(playerProvider.get(), getMovieFlashCardsProvider.get(), getTextPronunciationProvider.get(), deleteFlashCardProvider.get(), updateFlashCardProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a new factory on each call rather
   * than a shared one.
   */
  public static ReviewPracticeViewModel_Factory create(Provider<Player> playerProvider,
      Provider<GetMovieFlashCards> getMovieFlashCardsProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<RemoveFlashCard> deleteFlashCardProvider,
      Provider<UpdateFlashCard> updateFlashCardProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReviewPracticeViewModel_Factory(playerProvider, getMovieFlashCardsProvider, getTextPronunciationProvider, deleteFlashCardProvider, updateFlashCardProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers entirely so the ViewModel can be built from values already in hand;
   * deleteFlashCard here is a RemoveFlashCard instance.
   */
  public static ReviewPracticeViewModel newInstance(Player player,
      GetMovieFlashCards getMovieFlashCards, GetTextPronunciation getTextPronunciation,
      RemoveFlashCard deleteFlashCard, UpdateFlashCard updateFlashCard,
      SavedStateHandle savedStateHandle) {
    return new ReviewPracticeViewModel(player, getMovieFlashCards, getTextPronunciation, deleteFlashCard, updateFlashCard, savedStateHandle);
  }
}
