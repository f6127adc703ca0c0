/*
 * Creates UserPreferencesRepositoryImpl for Dagger from a single ApiServiceWithAuth provider; the
 * repository takes no Context. The provider is read on each get(), and newInstance offers the same
 * construction to callers that already hold the service.
 */
package com.welbelio.zabano.data.repository;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferencesRepositoryImpl_Factory implements Factory<UserPreferencesRepositoryImpl> {
  private final Provider<ApiServiceWithAuth> apiServiceWithAuthProvider;

  public UserPreferencesRepositoryImpl_Factory(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider) {
    this.apiServiceWithAuthProvider = apiServiceWithAuthProvider;
  }

  @Override
  public UserPreferencesRepositoryImpl get() {
    // Each call makes exactly one provider lookup and builds a new repository from its result.
    return newInstance(apiServiceWithAuthProvider.get());
  }

  public static UserPreferencesRepositoryImpl_Factory create(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider) {
    return new UserPreferencesRepositoryImpl_Factory(apiServiceWithAuthProvider);
  }

  public static UserPreferencesRepositoryImpl newInstance(ApiServiceWithAuth apiServiceWithAuth) {
    return new UserPreferencesRepositoryImpl(apiServiceWithAuth);
  }
}
