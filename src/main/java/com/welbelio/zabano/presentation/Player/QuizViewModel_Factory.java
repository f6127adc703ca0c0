/*
 * Builds QuizViewModel instances from three Providers. The constructor only stores them. At each
 * get() call, get() fetches a GetQuiz, a PostResultQuiz and a Context and passes them to
 * newInstance, which calls the QuizViewModel constructor, so each get() returns a new view model.
 * create() builds a factory from the same providers, and newInstance lets callers that already
 * hold the three values skip the providers.
 */
package com.welbelio.zabano.presentation.Player;

import android.content.Context;

import com.welbelio.zabano.domain.usecases.education.GetQuiz;
import com.welbelio.zabano.domain.usecases.education.PostResultQuiz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  private final Provider<GetQuiz> getQuizProvider;

  private final Provider<PostResultQuiz> postResultQuizProvider;

  private final Provider<Context> contextProvider;

  public QuizViewModel_Factory(Provider<GetQuiz> getQuizProvider,
      Provider<PostResultQuiz> postResultQuizProvider, Provider<Context> contextProvider) {
    this.getQuizProvider = getQuizProvider;
    this.postResultQuizProvider = postResultQuizProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizViewModel get() {
    // The argument order must match newInstance and the QuizViewModel constructor: GetQuiz, then
    // PostResultQuiz, then Context.
    return newInstance(getQuizProvider.get(), postResultQuizProvider.get(), contextProvider.get());
  }

  public static QuizViewModel_Factory create(Provider<GetQuiz> getQuizProvider,
      Provider<PostResultQuiz> postResultQuizProvider, Provider<Context> contextProvider) {
    return new QuizViewModel_Factory(getQuizProvider, postResultQuizProvider, contextProvider);
  }

  public static QuizViewModel newInstance(GetQuiz getQuiz, PostResultQuiz postResultQuiz,
      Context context) {
    return new QuizViewModel(getQuiz, postResultQuiz, context);
  }
}
