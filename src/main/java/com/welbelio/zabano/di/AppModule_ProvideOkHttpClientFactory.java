/*
 * Creates the OkHttpClient binding from two interceptors. get() resolves an AuthInterceptor and a
 * NetworkInterceptor from their providers and passes both to the static provide method. That
 * method delegates to the AppModule singleton and throws on a null result. The resulting client is
 * the type that the ApiServiceWithAuth and ApiServiceWithoutJson factories take through their
 * providers.
 */
package com.welbelio.zabano.di;

import com.welbelio.zabano.data.remote.interceptors.AuthInterceptor;
import com.welbelio.zabano.data.remote.interceptors.NetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> interceptorProvider;

  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  public AppModule_ProvideOkHttpClientFactory(Provider<AuthInterceptor> interceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    this.interceptorProvider = interceptorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the auth interceptor is obtained before the
    // network interceptor on every call.
    return provideOkHttpClient(interceptorProvider.get(), networkInterceptorProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<AuthInterceptor> interceptorProvider,
      Provider<NetworkInterceptor> networkInterceptorProvider) {
    return new AppModule_ProvideOkHttpClientFactory(interceptorProvider, networkInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(AuthInterceptor interceptor,
      NetworkInterceptor networkInterceptor) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(interceptor, networkInterceptor));
  }
}
