/*
 * Builds LearningPlanViewModel instances for Dagger. The constructor and create() only store
 * providers. Nothing is resolved until get(), which pulls one value from each provider and passes
 * them by position to newInstance. newInstance then calls the view model constructor directly. The
 * nine parameter types are all distinct, so a misordered argument in any of these four places
 * fails to compile instead of silently swapping dependencies.
 */
package com.welbelio.zabano.presentation.learning_plan;

import androidx.lifecycle.SavedStateHandle;
import androidx.media3.common.Player;

import com.welbelio.zabano.domain.usecases.education.GetActiveLearningPlan;
import com.welbelio.zabano.domain.usecases.education.GetConversationHistory;
import com.welbelio.zabano.domain.usecases.education.GetLearningRoadmap;
import com.welbelio.zabano.domain.usecases.education.GetMessageTts;
import com.welbelio.zabano.domain.usecases.education.GetMyConversations;
import com.welbelio.zabano.domain.usecases.education.SendMessage;
import com.welbelio.zabano.domain.usecases.education.StartConversation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LearningPlanViewModel from seven use cases, a SavedStateHandle and a media Player,
 * fetching every dependency from its provider on each get().
 */
public final class LearningPlanViewModel_Factory implements Factory<LearningPlanViewModel> {
  private final Provider<StartConversation> startConversationUProvider;

  private final Provider<SendMessage> sendMessageProvider;

  private final Provider<GetMyConversations> myConversationsProvider;

  private final Provider<GetConversationHistory> getConversationMessagesProvider;

  /**
   * The handle is resolved per get() like every other dependency, so each view model receives
   * whatever SavedStateHandle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetMessageTts> getMessageTtsProvider;

  /**
   * The Player comes from outside the view model. Its lifetime and whether view models share it
   * depend on how the Player binding is scoped.
   */
  private final Provider<Player> playerProvider;

  private final Provider<GetActiveLearningPlan> activeLearningPlanProvider;

  private final Provider<GetLearningRoadmap> learningRoadmapProvider;

  /**
   * Nine providers, stored in the order the view model constructor expects; the field names
   * differ from the types they hold and are kept as they stand.
   */
  public LearningPlanViewModel_Factory(Provider<StartConversation> startConversationUProvider,
      Provider<SendMessage> sendMessageProvider,
      Provider<GetMyConversations> myConversationsProvider,
      Provider<GetConversationHistory> getConversationMessagesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMessageTts> getMessageTtsProvider, Provider<Player> playerProvider,
      Provider<GetActiveLearningPlan> activeLearningPlanProvider,
      Provider<GetLearningRoadmap> learningRoadmapProvider) {
    this.startConversationUProvider = startConversationUProvider;
    this.sendMessageProvider = sendMessageProvider;
    this.myConversationsProvider = myConversationsProvider;
    this.getConversationMessagesProvider = getConversationMessagesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getMessageTtsProvider = getMessageTtsProvider;
    this.playerProvider = playerProvider;
    this.activeLearningPlanProvider = activeLearningPlanProvider;
    this.learningRoadmapProvider = learningRoadmapProvider;
  }

  @Override
  public LearningPlanViewModel get() {
    // Java evaluates these arguments left to right, from startConversationUProvider to
    // learningRoadmapProvider. A provider that throws stops construction before any later provider
    // is consulted, and no partially built view model is returned.
    return newInstance(startConversationUProvider.get(), sendMessageProvider.get(), myConversationsProvider.get(), getConversationMessagesProvider.get(), savedStateHandleProvider.get(), getMessageTtsProvider.get(), playerProvider.get(), activeLearningPlanProvider.get(), learningRoadmapProvider.get());
  }

  /**
   * Takes the same nine providers as the constructor and only delegates to it; no provider's get()
   * is called here.
   */
  public static LearningPlanViewModel_Factory create(
      Provider<StartConversation> startConversationUProvider,
      Provider<SendMessage> sendMessageProvider,
      Provider<GetMyConversations> myConversationsProvider,
      Provider<GetConversationHistory> getConversationMessagesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMessageTts> getMessageTtsProvider, Provider<Player> playerProvider,
      Provider<GetActiveLearningPlan> activeLearningPlanProvider,
      Provider<GetLearningRoadmap> learningRoadmapProvider) {
    return new LearningPlanViewModel_Factory(startConversationUProvider, sendMessageProvider, myConversationsProvider, getConversationMessagesProvider, savedStateHandleProvider, getMessageTtsProvider, playerProvider, activeLearningPlanProvider, learningRoadmapProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller that already holds the nine dependencies can
   * build the view model directly. Its parameter order matches the LearningPlanViewModel
   * constructor.
   */
  public static LearningPlanViewModel newInstance(StartConversation startConversationU,
      SendMessage sendMessage, GetMyConversations myConversations,
      GetConversationHistory getConversationMessages, SavedStateHandle savedStateHandle,
      GetMessageTts getMessageTts, Player player, GetActiveLearningPlan activeLearningPlan,
      GetLearningRoadmap learningRoadmap) {
    return new LearningPlanViewModel(startConversationU, sendMessage, myConversations, getConversationMessages, savedStateHandle, getMessageTts, player, activeLearningPlan, learningRoadmap);
  }
}
