/*
 * Produces PaymentRepositoryImpl for Dagger, combining an ApiServiceWithAuth with an Android
 * Context taken from their providers when get() is called. The two static methods split the work:
 * create wraps providers into a factory, and newInstance builds the repository from ready objects,
 * which is also how get() finishes.
 */
package com.welbelio.zabano.data.repository;

import android.content.Context;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<ApiServiceWithAuth> apiServiceWithAuthProvider;

  private final Provider<Context> contextProvider;

  public PaymentRepositoryImpl_Factory(Provider<ApiServiceWithAuth> apiServiceWithAuthProvider,
      Provider<Context> contextProvider) {
    this.apiServiceWithAuthProvider = apiServiceWithAuthProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Lookups run once per call, the API service first and then the Context.
    return newInstance(apiServiceWithAuthProvider.get(), contextProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider, Provider<Context> contextProvider) {
    return new PaymentRepositoryImpl_Factory(apiServiceWithAuthProvider, contextProvider);
  }

  public static PaymentRepositoryImpl newInstance(ApiServiceWithAuth apiServiceWithAuth,
      Context context) {
    return new PaymentRepositoryImpl(apiServiceWithAuth, context);
  }
}
