/*
 * Supplies WordLearningRepositoryImpl to Dagger, built from an authenticated API service and an
 * Android Context. The constructor only records the two providers. get() asks each one, API
 * service first, and hands both results to newInstance, so every call builds a new repository
 * while the dependencies' lifetimes stay with the providers.
 */
package com.welbelio.zabano.data.repository;

import android.content.Context;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordLearningRepositoryImpl_Factory implements Factory<WordLearningRepositoryImpl> {
  private final Provider<ApiServiceWithAuth> apiServiceWithAuthProvider;

  private final Provider<Context> contextProvider;

  public WordLearningRepositoryImpl_Factory(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider, Provider<Context> contextProvider) {
    this.apiServiceWithAuthProvider = apiServiceWithAuthProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WordLearningRepositoryImpl get() {
    return newInstance(apiServiceWithAuthProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor that wraps the two providers into a factory.
   */
  public static WordLearningRepositoryImpl_Factory create(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider, Provider<Context> contextProvider) {
    return new WordLearningRepositoryImpl_Factory(apiServiceWithAuthProvider, contextProvider);
  }

  public static WordLearningRepositoryImpl newInstance(ApiServiceWithAuth apiServiceWithAuth,
      Context context) {
    return new WordLearningRepositoryImpl(apiServiceWithAuth, context);
  }
}
