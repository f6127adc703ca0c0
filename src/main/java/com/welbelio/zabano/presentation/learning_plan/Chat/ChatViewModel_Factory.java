/*
 * Builds ChatViewModel objects for Dagger. The constructor stores five providers and never calls
 * them. Each call to get resolves every provider and passes the results to newInstance, which
 * calls the ChatViewModel constructor. create is a static entry point that wraps the same
 * providers. Callers that already hold the five dependencies can call newInstance directly and
 * skip the providers. The only state is the five final provider fields, set once in the
 * constructor.
 */
package com.welbelio.zabano.presentation.learning_plan.Chat;

import androidx.lifecycle.SavedStateHandle;
import androidx.media3.common.Player;

import com.welbelio.zabano.domain.usecases.education.GetConversationHistory;
import com.welbelio.zabano.domain.usecases.education.GetMessageTts;
import com.welbelio.zabano.domain.usecases.education.SendMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<SendMessage> sendMessageProvider;

  /**
   * Its type is GetConversationHistory, and it fills the getConversationMessages parameter, so
   * wire it by type rather than by field name.
   */
  private final Provider<GetConversationHistory> getConversationMessagesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetMessageTts> getMessageTtsProvider;

  private final Provider<Player> playerProvider;

  public ChatViewModel_Factory(Provider<SendMessage> sendMessageProvider,
      Provider<GetConversationHistory> getConversationMessagesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMessageTts> getMessageTtsProvider, Provider<Player> playerProvider) {
    this.sendMessageProvider = sendMessageProvider;
    this.getConversationMessagesProvider = getConversationMessagesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getMessageTtsProvider = getMessageTtsProvider;
    this.playerProvider = playerProvider;
  }

  @Override
  public ChatViewModel get() {
    // Arguments are evaluated left to right, so the providers are resolved in constructor order on
    // every call. A provider that throws aborts the build, and the exception propagates from get.
    return newInstance(sendMessageProvider.get(), getConversationMessagesProvider.get(), savedStateHandleProvider.get(), getMessageTtsProvider.get(), playerProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<SendMessage> sendMessageProvider,
      Provider<GetConversationHistory> getConversationMessagesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetMessageTts> getMessageTtsProvider, Provider<Player> playerProvider) {
    return new ChatViewModel_Factory(sendMessageProvider, getConversationMessagesProvider, savedStateHandleProvider, getMessageTtsProvider, playerProvider);
  }

  /**
   * All five parameter types differ, so a reordering of ChatViewModel's constructor fails to
   * compile here instead of silently swapping arguments.
   */
  public static ChatViewModel newInstance(SendMessage sendMessage,
      GetConversationHistory getConversationMessages, SavedStateHandle savedStateHandle,
      GetMessageTts getMessageTts, Player player) {
    return new ChatViewModel(sendMessage, getConversationMessages, savedStateHandle, getMessageTts, player);
  }
}
