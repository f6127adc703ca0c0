/*
 * Provides GetMetaDataFromUri use cases to Dagger, each built around a MetaDataReaderRepository
 * that the stored provider supplies when get runs.
 */
package com.welbelio.zabano.domain.usecases.player;

import com.welbelio.zabano.domain.repository.player.MetaDataReaderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetMetaDataFromUri_Factory implements Factory<GetMetaDataFromUri> {
  // This provider is the factory's only state. It is final and set once in the constructor, so
  // every get call draws from this same provider.
  private final Provider<MetaDataReaderRepository> metaDataReaderRepositoryProvider;

  public GetMetaDataFromUri_Factory(
      Provider<MetaDataReaderRepository> metaDataReaderRepositoryProvider) {
    this.metaDataReaderRepositoryProvider = metaDataReaderRepositoryProvider;
  }

  @Override
  public GetMetaDataFromUri get() {
    return newInstance(metaDataReaderRepositoryProvider.get());
  }

  public static GetMetaDataFromUri_Factory create(
      Provider<MetaDataReaderRepository> metaDataReaderRepositoryProvider) {
    return new GetMetaDataFromUri_Factory(metaDataReaderRepositoryProvider);
  }

  // Builds the use case from a repository the caller already holds, bypassing the provider.
  public static GetMetaDataFromUri newInstance(
      MetaDataReaderRepository metaDataReaderRepository) {
    return new GetMetaDataFromUri(metaDataReaderRepository);
  }
}
