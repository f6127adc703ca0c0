/*
 * Builds PlayerViewModel instances for Dagger from fifteen Providers, one for each constructor
 * argument. The constructor only stores the providers. Each get() asks every provider for a value
 * and passes the values to newInstance, which calls the PlayerViewModel constructor, so every
 * get() returns a new view model. create() is a static way to build the factory from the same
 * providers, and newInstance serves callers that already hold all fifteen dependencies. The final
 * provider fields are the only state, and whether the injected arguments are fresh objects depends
 * on how each provider is bound.
 */
package com.welbelio.zabano.presentation.Player;

import androidx.lifecycle.SavedStateHandle;
import androidx.media3.common.Player;

import com.welbelio.zabano.domain.repository.LearningRepository;
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.auth.WatchProgress;
import com.welbelio.zabano.domain.usecases.cms.GetEpisode;
import com.welbelio.zabano.domain.usecases.cms.GetGrammar;
import com.welbelio.zabano.domain.usecases.cms.GetSpeechCompare;
import com.welbelio.zabano.domain.usecases.cms.GetSubtitle;
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation;
import com.welbelio.zabano.domain.usecases.cms.SpeechSimilarityInvoke;
import com.welbelio.zabano.domain.usecases.education.AddMovieFlashCard;
import com.welbelio.zabano.domain.usecases.education.GetMovieFlashCards;
import com.welbelio.zabano.domain.usecases.education.RemoveFlashCard;
import com.welbelio.zabano.domain.usecases.education.UpdateFlashCard;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A single factory object can be asked for many view models, because it keeps providers rather
 * than the values they supply.
 */
public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  /**
   * Each field is a Provider rather than a value, so nothing is resolved until get() runs, and
   * every get() reads every provider again.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Player> playerProvider;

  private final Provider<GetSubtitle> getSubtitleProvider;

  private final Provider<GetGrammar> getGrammarProvider;

  private final Provider<GetTextPronunciation> getTextPronunciationProvider;

  private final Provider<GetMovieFlashCards> getMovieFlashCardsProvider;

  private final Provider<AddMovieFlashCard> addMovieFlashCardProvider;

  private final Provider<RemoveFlashCard> removeFlashCardProvider;

  private final Provider<UpdateFlashCard> updateFlashCardProvider;

  private final Provider<GetEpisode> getEpisodeProvider;

  private final Provider<SpeechSimilarityInvoke> speechSimilarityInvokeProvider;

  private final Provider<GetSpeechCompare> getSpeechCompareProvider;

  private final Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider;

  private final Provider<WatchProgress> watchProgressProvider;

  private final Provider<LearningRepository> learningRepositoryProvider;

  /**
   * Stores the providers and calls none of them, so building the factory creates no dependency.
   * The parameter order here must match create(), get() and newInstance, which all list the same
   * fifteen types in the same sequence.
   */
  public PlayerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Player> playerProvider, Provider<GetSubtitle> getSubtitleProvider,
      Provider<GetGrammar> getGrammarProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<GetMovieFlashCards> getMovieFlashCardsProvider,
      Provider<AddMovieFlashCard> addMovieFlashCardProvider,
      Provider<RemoveFlashCard> removeFlashCardProvider,
      Provider<UpdateFlashCard> updateFlashCardProvider, Provider<GetEpisode> getEpisodeProvider,
      Provider<SpeechSimilarityInvoke> speechSimilarityInvokeProvider,
      Provider<GetSpeechCompare> getSpeechCompareProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<WatchProgress> watchProgressProvider,
      Provider<LearningRepository> learningRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.playerProvider = playerProvider;
    this.getSubtitleProvider = getSubtitleProvider;
    this.getGrammarProvider = getGrammarProvider;
    this.getTextPronunciationProvider = getTextPronunciationProvider;
    this.getMovieFlashCardsProvider = getMovieFlashCardsProvider;
    this.addMovieFlashCardProvider = addMovieFlashCardProvider;
    this.removeFlashCardProvider = removeFlashCardProvider;
    this.updateFlashCardProvider = updateFlashCardProvider;
    this.getEpisodeProvider = getEpisodeProvider;
    this.speechSimilarityInvokeProvider = speechSimilarityInvokeProvider;
    this.getSpeechCompareProvider = getSpeechCompareProvider;
    this.readUserAuthenticationDataProvider = readUserAuthenticationDataProvider;
    this.watchProgressProvider = watchProgressProvider;
    this.learningRepositoryProvider = learningRepositoryProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Calls each provider once per get(), left to right, and passes the results in the same
    // positions newInstance expects. To add a dependency, add a field, a constructor and create()
    // parameter, a newInstance parameter and an argument here, all in the same place in the order.
    return newInstance(savedStateHandleProvider.get(), playerProvider.get(), getSubtitleProvider.get(), getGrammarProvider.get(), getTextPronunciationProvider.get(), getMovieFlashCardsProvider.get(), addMovieFlashCardProvider.get(), removeFlashCardProvider.get(), updateFlashCardProvider.get(), getEpisodeProvider.get(), speechSimilarityInvokeProvider.get(), getSpeechCompareProvider.get(), readUserAuthenticationDataProvider.get(), watchProgressProvider.get(), learningRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor and adds no checks or caching, so two calls give two separate
   * factories.
   */
  public static PlayerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Player> playerProvider,
      Provider<GetSubtitle> getSubtitleProvider, Provider<GetGrammar> getGrammarProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<GetMovieFlashCards> getMovieFlashCardsProvider,
      Provider<AddMovieFlashCard> addMovieFlashCardProvider,
      Provider<RemoveFlashCard> removeFlashCardProvider,
      Provider<UpdateFlashCard> updateFlashCardProvider, Provider<GetEpisode> getEpisodeProvider,
      Provider<SpeechSimilarityInvoke> speechSimilarityInvokeProvider,
      Provider<GetSpeechCompare> getSpeechCompareProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<WatchProgress> watchProgressProvider,
      Provider<LearningRepository> learningRepositoryProvider) {
    return new PlayerViewModel_Factory(savedStateHandleProvider, playerProvider, getSubtitleProvider, getGrammarProvider, getTextPronunciationProvider, getMovieFlashCardsProvider, addMovieFlashCardProvider, removeFlashCardProvider, updateFlashCardProvider, getEpisodeProvider, speechSimilarityInvokeProvider, getSpeechCompareProvider, readUserAuthenticationDataProvider, watchProgressProvider, learningRepositoryProvider);
  }

  /**
   * The only place that calls the PlayerViewModel constructor. Both get() and direct callers go
   * through it, so a change to that constructor's signature needs a change here only, plus the
   * matching provider wiring.
   */
  public static PlayerViewModel newInstance(SavedStateHandle savedStateHandle, Player player,
      GetSubtitle getSubtitle, GetGrammar getGrammar, GetTextPronunciation getTextPronunciation,
      GetMovieFlashCards getMovieFlashCards, AddMovieFlashCard addMovieFlashCard,
      RemoveFlashCard removeFlashCard, UpdateFlashCard updateFlashCard, GetEpisode getEpisode,
      SpeechSimilarityInvoke speechSimilarityInvoke, GetSpeechCompare getSpeechCompare,
      ReadUserAuthenticationData readUserAuthenticationData, WatchProgress watchProgress,
      LearningRepository learningRepository) {
    return new PlayerViewModel(savedStateHandle, player, getSubtitle, getGrammar, getTextPronunciation, getMovieFlashCards, addMovieFlashCard, removeFlashCard, updateFlashCard, getEpisode, speechSimilarityInvoke, getSpeechCompare, readUserAuthenticationData, watchProgress, learningRepository);
  }
}
