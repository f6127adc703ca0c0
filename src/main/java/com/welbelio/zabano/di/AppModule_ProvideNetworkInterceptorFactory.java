/*
 * Produces the NetworkInterceptor binding from a NetworkChecker. get() resolves the checker
 * through its provider and passes it to the static provide method, which delegates to the
 * AppModule singleton and refuses a null result.
 */
package com.welbelio.zabano.di;

import com.welbelio.zabano.data.remote.interceptors.NetworkChecker;
import com.welbelio.zabano.data.remote.interceptors.NetworkInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkInterceptorFactory implements Factory<NetworkInterceptor> {
  /**
   * The checker is resolved only inside get(), not at construction, so building this factory does
   * not build a NetworkChecker.
   */
  private final Provider<NetworkChecker> networkCheckerProvider;

  public AppModule_ProvideNetworkInterceptorFactory(
      Provider<NetworkChecker> networkCheckerProvider) {
    this.networkCheckerProvider = networkCheckerProvider;
  }

  @Override
  public NetworkInterceptor get() {
    return provideNetworkInterceptor(networkCheckerProvider.get());
  }

  public static AppModule_ProvideNetworkInterceptorFactory create(
      Provider<NetworkChecker> networkCheckerProvider) {
    return new AppModule_ProvideNetworkInterceptorFactory(networkCheckerProvider);
  }

  public static NetworkInterceptor provideNetworkInterceptor(NetworkChecker networkChecker) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkInterceptor(networkChecker));
  }
}
