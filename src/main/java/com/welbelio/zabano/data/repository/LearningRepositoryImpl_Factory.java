/*
 * Creates LearningRepositoryImpl for Dagger from a single ApiServiceWithAuth provider, which is
 * consulted only when get() runs.
 */
package com.welbelio.zabano.data.repository;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningRepositoryImpl_Factory implements Factory<LearningRepositoryImpl> {
  /**
   * Despite the shorter name, this holds a provider of ApiServiceWithAuth. The repository takes no
   * Context, so this is the factory's only dependency.
   */
  private final Provider<ApiServiceWithAuth> apiServiceProvider;

  public LearningRepositoryImpl_Factory(Provider<ApiServiceWithAuth> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LearningRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static LearningRepositoryImpl_Factory create(
      Provider<ApiServiceWithAuth> apiServiceProvider) {
    return new LearningRepositoryImpl_Factory(apiServiceProvider);
  }

  public static LearningRepositoryImpl newInstance(ApiServiceWithAuth apiService) {
    return new LearningRepositoryImpl(apiService);
  }
}
