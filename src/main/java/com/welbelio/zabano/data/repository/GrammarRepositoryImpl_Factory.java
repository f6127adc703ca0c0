/*
 * Builds GrammarRepositoryImpl for Dagger from four dependencies: an authenticated API service, an
 * ApiServiceWithoutJson service, an Android Context and the ReadUserAuthenticationData use case.
 * The factory stores one provider per dependency and resolves them only inside get(). get() passes
 * the four results to newInstance in constructor order, and create is the static way to wrap the
 * providers.
 */
package com.welbelio.zabano.data.repository;

import android.content.Context;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;
import com.welbelio.zabano.data.remote.ApiServiceWithoutJson;
import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrammarRepositoryImpl_Factory implements Factory<GrammarRepositoryImpl> {
  private final Provider<ApiServiceWithAuth> apiServiceWithAuthProvider;

  private final Provider<ApiServiceWithoutJson> apiServiceWithoutJsonProvider;

  private final Provider<Context> contextProvider;

  /**
   * This is the same use-case type that AuthInterceptor_Factory takes. Here the repository
   * receives it alongside the two API services.
   */
  private final Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider;

  public GrammarRepositoryImpl_Factory(Provider<ApiServiceWithAuth> apiServiceWithAuthProvider,
      Provider<ApiServiceWithoutJson> apiServiceWithoutJsonProvider,
      Provider<Context> contextProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider) {
    this.apiServiceWithAuthProvider = apiServiceWithAuthProvider;
    this.apiServiceWithoutJsonProvider = apiServiceWithoutJsonProvider;
    this.contextProvider = contextProvider;
    this.readUserAuthenticationDataProvider = readUserAuthenticationDataProvider;
  }

  @Override
  public GrammarRepositoryImpl get() {
    // Providers are asked in field order, each once per call. If a provider throws, the exception
    // leaves get() before the repository is constructed.
    return newInstance(apiServiceWithAuthProvider.get(), apiServiceWithoutJsonProvider.get(), contextProvider.get(), readUserAuthenticationDataProvider.get());
  }

  public static GrammarRepositoryImpl_Factory create(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider,
      Provider<ApiServiceWithoutJson> apiServiceWithoutJsonProvider,
      Provider<Context> contextProvider,
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider) {
    return new GrammarRepositoryImpl_Factory(apiServiceWithAuthProvider, apiServiceWithoutJsonProvider, contextProvider, readUserAuthenticationDataProvider);
  }

  /**
   * Parameter order must mirror the GrammarRepositoryImpl constructor.
   */
  public static GrammarRepositoryImpl newInstance(ApiServiceWithAuth apiServiceWithAuth,
      ApiServiceWithoutJson apiServiceWithoutJson, Context context,
      ReadUserAuthenticationData readUserAuthenticationData) {
    return new GrammarRepositoryImpl(apiServiceWithAuth, apiServiceWithoutJson, context, readUserAuthenticationData);
  }
}
