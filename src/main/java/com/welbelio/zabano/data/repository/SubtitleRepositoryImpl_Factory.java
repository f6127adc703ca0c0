/*
 * Builds SubtitleRepositoryImpl for Dagger from an ApiServiceWithAuth and an Android Context. The
 * providers for both are stored at construction, queried only inside get(), and their results
 * passed to newInstance. The factory therefore holds no repository of its own, and every get()
 * constructs a new one.
 */
package com.welbelio.zabano.data.repository;

import android.content.Context;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubtitleRepositoryImpl_Factory implements Factory<SubtitleRepositoryImpl> {
  private final Provider<ApiServiceWithAuth> apiServiceWithAuthProvider;

  private final Provider<Context> contextProvider;

  public SubtitleRepositoryImpl_Factory(Provider<ApiServiceWithAuth> apiServiceWithAuthProvider,
      Provider<Context> contextProvider) {
    this.apiServiceWithAuthProvider = apiServiceWithAuthProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubtitleRepositoryImpl get() {
    return newInstance(apiServiceWithAuthProvider.get(), contextProvider.get());
  }

  public static SubtitleRepositoryImpl_Factory create(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider, Provider<Context> contextProvider) {
    return new SubtitleRepositoryImpl_Factory(apiServiceWithAuthProvider, contextProvider);
  }

  /**
   * The argument order, API service then Context, mirrors the repository's constructor.
   */
  public static SubtitleRepositoryImpl newInstance(ApiServiceWithAuth apiServiceWithAuth,
      Context context) {
    return new SubtitleRepositoryImpl(apiServiceWithAuth, context);
  }
}
