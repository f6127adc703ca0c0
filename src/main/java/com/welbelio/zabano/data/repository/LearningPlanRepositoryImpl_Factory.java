/*
 * Supplies LearningPlanRepositoryImpl to Dagger, built from an ApiServiceWithAuth and a Context
 * that are fetched from providers each time get() runs. The constructor only stores the providers,
 * so creating the factory touches neither dependency. create and the public constructor are
 * interchangeable ways to obtain a factory.
 */
package com.welbelio.zabano.data.repository;

import android.content.Context;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningPlanRepositoryImpl_Factory implements Factory<LearningPlanRepositoryImpl> {
  private final Provider<ApiServiceWithAuth> apiServiceWithAuthProvider;

  private final Provider<Context> contextProvider;

  public LearningPlanRepositoryImpl_Factory(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider, Provider<Context> contextProvider) {
    this.apiServiceWithAuthProvider = apiServiceWithAuthProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LearningPlanRepositoryImpl get() {
    return newInstance(apiServiceWithAuthProvider.get(), contextProvider.get());
  }

  public static LearningPlanRepositoryImpl_Factory create(
      Provider<ApiServiceWithAuth> apiServiceWithAuthProvider, Provider<Context> contextProvider) {
    return new LearningPlanRepositoryImpl_Factory(apiServiceWithAuthProvider, contextProvider);
  }

  /**
   * Builds the repository directly from ready objects, bypassing the providers.
   */
  public static LearningPlanRepositoryImpl newInstance(ApiServiceWithAuth apiServiceWithAuth,
      Context context) {
    return new LearningPlanRepositoryImpl(apiServiceWithAuth, context);
  }
}
