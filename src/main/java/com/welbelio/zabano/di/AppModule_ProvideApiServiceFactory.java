/*
 * Dagger factory for ApiService: each get takes the OkHttpClient from its provider at that moment
 * and passes it to AppModule's provideApiService. Any reuse of the result depends on how the
 * component scopes this binding.
 */
package com.welbelio.zabano.di;

import com.welbelio.zabano.data.remote.ApiService;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the API service without authorization, built over the injected OkHttpClient.
 */
public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  /**
   * Read only inside get, so the client is resolved lazily.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideApiServiceFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(okHttpClientProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideApiServiceFactory(okHttpClientProvider);
  }

  public static ApiService provideApiService(OkHttpClient okHttpClient) {
    // Throws when the module returns null, rather than letting null be injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiService(okHttpClient));
  }
}
