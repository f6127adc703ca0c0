/*
 * Creates GetRoomEvaluation use cases for Dagger from a LiveRepository provider. Each get call
 * fetches a repository and passes it to newInstance, which calls the use-case constructor.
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
public final class GetRoomEvaluation_Factory implements Factory<GetRoomEvaluation> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  public GetRoomEvaluation_Factory(Provider<LiveRepository> liveRepositoryProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
  }

  @Override
  public GetRoomEvaluation get() {
    return newInstance(liveRepositoryProvider.get());
  }

  // Returns a new factory per call, unlike a shared holder. The factory keeps no state other than
  // the provider.
  public static GetRoomEvaluation_Factory create(
      Provider<LiveRepository> liveRepositoryProvider) {
    return new GetRoomEvaluation_Factory(liveRepositoryProvider);
  }

  public static GetRoomEvaluation newInstance(LiveRepository liveRepository) {
    return new GetRoomEvaluation(liveRepository);
  }
}
