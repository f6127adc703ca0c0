/*
 * Creates FlashcardReviewViewModel instances from six providers. They cover loading and submitting
 * flashcard reviews, text pronunciation, user authentication data, flashcard episodes and a media
 * Player. The constructor or create stores the providers, and nothing is resolved until get runs.
 * Each get resolves all six in turn and hands them to newInstance, which calls the view model's
 * constructor with the same argument order.
 */
package com.welbelio.zabano.presentation.flashcard_review;

import androidx.media3.common.Player;

import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.cms.GetTextPronunciation;
import com.welbelio.zabano.domain.usecases.education.GetFlashcardReviews;
import com.welbelio.zabano.domain.usecases.education.GetFlashcardsEpisodes;
import com.welbelio.zabano.domain.usecases.education.SubmitFlashcardReview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashcardReviewViewModel_Factory implements Factory<FlashcardReviewViewModel> {
  /**
   * Because this field holds a provider rather than a value, building this factory creates no use
   * case and no Player.
   */
  private final Provider<GetFlashcardReviews> getFlashcardReviewsProvider;

  private final Provider<SubmitFlashcardReview> submitFlashcardReviewProvider;

  private final Provider<GetTextPronunciation> getTextPronunciationProvider;

  private final Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider;

  private final Provider<GetFlashcardsEpisodes> getFlashcardsEpisodesProvider;

  private final Provider<Player> playerProvider;

  public FlashcardReviewViewModel_Factory(
      Provider<GetFlashcardReviews> getFlashcardReviewsProvider,
      Provider<SubmitFlashcardReview> submitFlashcardReviewProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<GetFlashcardsEpisodes> getFlashcardsEpisodesProvider,
      Provider<Player> playerProvider) {
    this.getFlashcardReviewsProvider = getFlashcardReviewsProvider;
    this.submitFlashcardReviewProvider = submitFlashcardReviewProvider;
    this.getTextPronunciationProvider = getTextPronunciationProvider;
    this.readUserAuthenticationDataProvider = readUserAuthenticationDataProvider;
    this.getFlashcardsEpisodesProvider = getFlashcardsEpisodesProvider;
    this.playerProvider = playerProvider;
  }

  /**
   * Resolves every provider again on each call, in parameter order, and returns a new view model
   * each time. If a provider throws, construction stops before any view model exists.
   */
  @Override
  public FlashcardReviewViewModel get() {
    return newInstance(getFlashcardReviewsProvider.get(), submitFlashcardReviewProvider.get(), getTextPronunciationProvider.get(), readUserAuthenticationDataProvider.get(), getFlashcardsEpisodesProvider.get(), playerProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static FlashcardReviewViewModel_Factory create(
      Provider<GetFlashcardReviews> getFlashcardReviewsProvider,
      Provider<SubmitFlashcardReview> submitFlashcardReviewProvider,
      Provider<GetTextPronunciation> getTextPronunciationProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<GetFlashcardsEpisodes> getFlashcardsEpisodesProvider,
      Provider<Player> playerProvider) {
    return new FlashcardReviewViewModel_Factory(getFlashcardReviewsProvider, submitFlashcardReviewProvider, getTextPronunciationProvider, readUserAuthenticationDataProvider, getFlashcardsEpisodesProvider, playerProvider);
  }

  /**
   * Skips the providers so that callers holding resolved dependencies can build the view model
   * directly.
   */
  public static FlashcardReviewViewModel newInstance(GetFlashcardReviews getFlashcardReviews,
      SubmitFlashcardReview submitFlashcardReview,
      GetTextPronunciation getTextPronunciation,
      ReadUserAuthenticationData readUserAuthenticationData,
      GetFlashcardsEpisodes getFlashcardsEpisodes, Player player) {
    return new FlashcardReviewViewModel(getFlashcardReviews, submitFlashcardReview, getTextPronunciation, readUserAuthenticationData, getFlashcardsEpisodes, player);
  }
}
