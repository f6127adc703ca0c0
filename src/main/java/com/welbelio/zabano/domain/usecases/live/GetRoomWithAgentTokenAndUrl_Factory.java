/*
 * Creates GetRoomWithAgentTokenAndUrl use cases for Dagger, each backed by a LiveRepository
 * obtained from the stored provider when get is called.
 */
package com.welbelio.zabano.domain.usecases.live;

import com.welbelio.zabano.domain.repository.live.LiveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetRoomWithAgentTokenAndUrl_Factory implements Factory<GetRoomWithAgentTokenAndUrl> {
  // GetRoomEvaluation_Factory depends on the same repository type. Each factory resolves its
  // repository only through whichever provider it was given.
  private final Provider<LiveRepository> liveRepositoryProvider;

  public GetRoomWithAgentTokenAndUrl_Factory(Provider<LiveRepository> liveRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public GetRoomWithAgentTokenAndUrl get() {
    return newInstance(liveRepositoryProvider.get());
  }

  public static GetRoomWithAgentTokenAndUrl_Factory create(
      Provider<LiveRepository> liveRepositoryProvider) {
    return new GetRoomWithAgentTokenAndUrl_Factory(liveRepositoryProvider);
  }

  public static GetRoomWithAgentTokenAndUrl newInstance(LiveRepository liveRepository) {
    return new GetRoomWithAgentTokenAndUrl(liveRepository);
  }
}
