/*
 * Supplies PlacementRepositoryImpl to Dagger from one ApiServiceWithAuth provider, resolved when
 * get() runs rather than when the factory is built.
 */
package com.welbelio.zabano.data.repository;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacementRepositoryImpl_Factory implements Factory<PlacementRepositoryImpl> {
  /**
   * This is the only dependency, since the repository takes the authenticated API service and no
   * Context. get() therefore performs exactly one provider lookup per call.
   */
  private final Provider<ApiServiceWithAuth> apiProvider;

  public PlacementRepositoryImpl_Factory(Provider<ApiServiceWithAuth> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlacementRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static PlacementRepositoryImpl_Factory create(Provider<ApiServiceWithAuth> apiProvider) {
    return new PlacementRepositoryImpl_Factory(apiProvider);
  }

  public static PlacementRepositoryImpl newInstance(ApiServiceWithAuth api) {
    return new PlacementRepositoryImpl(api);
  }
}
