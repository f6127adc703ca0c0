/*
 * Produces CatalogRepositoryImpl for Dagger from an authenticated API service and a Context, both
 * looked up from their providers only when get() is called. create wraps the providers in a new
 * factory. newInstance builds the repository straight from ready objects, and get() itself relies
 * on it.
 */
package com.welbelio.zabano.data.repository;

import android.content.Context;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogRepositoryImpl_Factory implements Factory<CatalogRepositoryImpl> {
  private final Provider<ApiServiceWithAuth> apiServiceWithAuthProvider;

  private final Provider<Context> contextProvider;

  public CatalogRepositoryImpl_Factory(Provider<ApiServiceWithAuth> apiServiceWithAuthProvider,
      Provider<Context> contextProvider) {
    this.apiServiceWithAuthProvider = apiServiceWithAuthProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CatalogRepositoryImpl get() {
    return newInstance(apiServiceWithAuthProvider.get(), contextProvider.get());
  }

  public static CatalogRepositoryImpl_Factory create(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider, Provider<Context> contextProvider) {
    return new CatalogRepositoryImpl_Factory(apiServiceWithAuthProvider, contextProvider);
  }

  /**
   * The API service comes first, then the Context, matching the repository's constructor.
   */
  public static CatalogRepositoryImpl newInstance(ApiServiceWithAuth apiServiceWithAuth,
      Context context) {
    return new CatalogRepositoryImpl(apiServiceWithAuth, context);
  }
}
