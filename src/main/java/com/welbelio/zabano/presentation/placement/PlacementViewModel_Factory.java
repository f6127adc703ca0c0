/*
 * Builds PlacementViewModel objects from a repository, a text-to-speech message use case and an
 * Android Context. Each provider is kept from construction, and every get() call resolves all
 * three and passes them through newInstance().
 */
package com.welbelio.zabano.presentation.placement;

import android.content.Context;

import com.welbelio.zabano.domain.repository.PlacementRepository;
import com.welbelio.zabano.domain.usecases.education.GetMessageTts;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlacementViewModel_Factory implements Factory<PlacementViewModel> {
  private final Provider<PlacementRepository> repositoryProvider;

  private final Provider<GetMessageTts> getMessageTtsProvider;

  // Context is injected like any other dependency. Which Context is bound is decided by the
  // surrounding graph, not here.
  private final Provider<Context> contextProvider;

  public PlacementViewModel_Factory(Provider<PlacementRepository> repositoryProvider,
      Provider<GetMessageTts> getMessageTtsProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getMessageTtsProvider = getMessageTtsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacementViewModel get() {
    // Calls the providers in constructor order: repository, then GetMessageTts, then Context.
    return newInstance(repositoryProvider.get(), getMessageTtsProvider.get(), contextProvider.get());
  }

  public static PlacementViewModel_Factory create(
      Provider<PlacementRepository> repositoryProvider,
      Provider<GetMessageTts> getMessageTtsProvider, Provider<Context> contextProvider) {
    return new PlacementViewModel_Factory(repositoryProvider, getMessageTtsProvider, contextProvider);
  }

  // Lets a caller, such as a test, build the view model with concrete dependencies and no
  // providers.
  public static PlacementViewModel newInstance(PlacementRepository repository,
      GetMessageTts getMessageTts, Context context) {
    return new PlacementViewModel(repository, getMessageTts, context);
  }
}
