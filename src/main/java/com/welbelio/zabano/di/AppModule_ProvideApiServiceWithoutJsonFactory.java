/*
 * Builds an ApiServiceWithoutJson from an OkHttpClient. get() resolves the client through its
 * provider and passes it to the static provide method, which delegates to the AppModule singleton.
 */
package com.welbelio.zabano.di;

import com.welbelio.zabano.data.remote.ApiServiceWithoutJson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideApiServiceWithoutJsonFactory implements Factory<ApiServiceWithoutJson> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideApiServiceWithoutJsonFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiServiceWithoutJson get() {
    return provideApiServiceWithoutJson(okHttpClientProvider.get());
  }

  public static AppModule_ProvideApiServiceWithoutJsonFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideApiServiceWithoutJsonFactory(okHttpClientProvider);
  }

  public static ApiServiceWithoutJson provideApiServiceWithoutJson(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null service fails here rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiServiceWithoutJson(okHttpClient));
  }
}
