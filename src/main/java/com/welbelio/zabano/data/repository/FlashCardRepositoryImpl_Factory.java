/*
 * Builds FlashCardRepositoryImpl for Dagger by pairing an ApiServiceWithAuth with an Android
 * Context. Both providers sit in final fields that the constructor sets once and every get()
 * reads. The factory holds no repository of its own and never reuses one between calls.
 */
package com.welbelio.zabano.data.repository;

import android.content.Context;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashCardRepositoryImpl_Factory implements Factory<FlashCardRepositoryImpl> {
  private final Provider<ApiServiceWithAuth> apiServiceWithAuthProvider;

  private final Provider<Context> contextProvider;

  public FlashCardRepositoryImpl_Factory(Provider<ApiServiceWithAuth> apiServiceWithAuthProvider,
      Provider<Context> contextProvider) {
    this.apiServiceWithAuthProvider = apiServiceWithAuthProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FlashCardRepositoryImpl get() {
    // Each provider is asked once per call, the API service first and then the Context.
    return newInstance(apiServiceWithAuthProvider.get(), contextProvider.get());
  }

  public static FlashCardRepositoryImpl_Factory create(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider, Provider<Context> contextProvider) {
    return new FlashCardRepositoryImpl_Factory(apiServiceWithAuthProvider, contextProvider);
  }

  public static FlashCardRepositoryImpl newInstance(ApiServiceWithAuth apiServiceWithAuth,
      Context context) {
    return new FlashCardRepositoryImpl(apiServiceWithAuth, context);
  }
}
