/*
 * Builds LiveRepositoryImpl for Dagger from an authenticated API service and an Android Context.
 * Both come from providers held in final fields and are resolved inside get(), so each call
 * receives whatever the providers supply at that moment.
 */
package com.welbelio.zabano.data.repository;

import android.content.Context;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRepositoryImpl_Factory implements Factory<LiveRepositoryImpl> {
  private final Provider<ApiServiceWithAuth> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public LiveRepositoryImpl_Factory(Provider<ApiServiceWithAuth> apiServiceProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LiveRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), contextProvider.get());
  }

  public static LiveRepositoryImpl_Factory create(
      Provider<ApiServiceWithAuth> apiServiceProvider, Provider<Context> contextProvider) {
    return new LiveRepositoryImpl_Factory(apiServiceProvider, contextProvider);
  }

  /**
   * Callers that already hold both dependencies can use this to skip the providers. get() also
   * goes through it.
   */
  public static LiveRepositoryImpl newInstance(ApiServiceWithAuth apiService, Context context) {
    return new LiveRepositoryImpl(apiService, context);
  }
}
