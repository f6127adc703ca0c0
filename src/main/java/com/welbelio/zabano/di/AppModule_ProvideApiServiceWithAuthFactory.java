/*
 * Builds an ApiServiceWithAuth from an OkHttpClient. get() pulls a client from the injected
 * provider and hands it to the static provide method, which calls the AppModule singleton and
 * throws if that returns null.
 */
package com.welbelio.zabano.di;

import com.welbelio.zabano.data.remote.ApiServiceWithAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideApiServiceWithAuthFactory implements Factory<ApiServiceWithAuth> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideApiServiceWithAuthFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiServiceWithAuth get() {
    // Nothing is cached here: each get() asks the provider again and calls the module method
    // again.
    return provideApiServiceWithAuth(okHttpClientProvider.get());
  }

  public static AppModule_ProvideApiServiceWithAuthFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideApiServiceWithAuthFactory(okHttpClientProvider);
  }

  public static ApiServiceWithAuth provideApiServiceWithAuth(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiServiceWithAuth(okHttpClient));
  }
}
