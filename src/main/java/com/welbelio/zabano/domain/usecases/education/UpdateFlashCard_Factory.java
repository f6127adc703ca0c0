/*
 * Supplies UpdateFlashCard objects to Dagger, each wrapping a FlashCardRepositoryImpl from the
 * injected provider. create stores the provider, get builds the use case, and newInstance holds
 * the single constructor call.
 */
package com.welbelio.zabano.domain.usecases.education;

import com.welbelio.zabano.data.repository.FlashCardRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateFlashCard_Factory implements Factory<UpdateFlashCard> {
  private final Provider<FlashCardRepositoryImpl> flashCardRepositoryImplProvider;

  public UpdateFlashCard_Factory(Provider<FlashCardRepositoryImpl> flashCardRepositoryImplProvider) {
    this.flashCardRepositoryImplProvider = flashCardRepositoryImplProvider;
  }

  @Override
  public UpdateFlashCard get() {
    // The provider is asked on every call, so each get returns a new use case. Whether the
    // repository inside it is shared depends on how that provider is bound.
    return newInstance(flashCardRepositoryImplProvider.get());
  }

  public static UpdateFlashCard_Factory create(
      Provider<FlashCardRepositoryImpl> flashCardRepositoryImplProvider) {
    return new UpdateFlashCard_Factory(flashCardRepositoryImplProvider);
  }

  public static UpdateFlashCard newInstance(FlashCardRepositoryImpl flashCardRepositoryImpl) {
    return new UpdateFlashCard(flashCardRepositoryImpl);
  }
}
