/*
 * Creates AuthRepositoryImpl for Dagger from three providers: a plain ApiService, an
 * ApiServiceWithAuth and an Android Context. get() resolves all three at call time and passes them
 * to newInstance in the constructor's order. The providers therefore have to be ready by the first
 * get(), not when the factory is built.
 */
package com.welbelio.zabano.data.repository;

import android.content.Context;

import com.welbelio.zabano.data.remote.ApiService;
import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ApiServiceWithAuth> apiServiceWithAuthProvider;

  private final Provider<Context> contextProvider;

  public AuthRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.apiServiceWithAuthProvider = apiServiceWithAuthProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Providers are queried in the order apiService, apiServiceWithAuth, context. Each get()
    // repeats these lookups, so two calls can receive different objects if a provider hands out
    // fresh ones.
    return newInstance(apiServiceProvider.get(), apiServiceWithAuthProvider.get(), contextProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider, Provider<Context> contextProvider) {
    return new AuthRepositoryImpl_Factory(apiServiceProvider, apiServiceWithAuthProvider, contextProvider);
  }

  public static AuthRepositoryImpl newInstance(ApiService apiService,
      ApiServiceWithAuth apiServiceWithAuth, Context context) {
    return new AuthRepositoryImpl(apiService, apiServiceWithAuth, context);
  }
}
