/*
 * Supplies NetworkInterceptor instances to Dagger. Each one wraps a NetworkChecker that is taken
 * from the stored provider when get() runs, not when the factory is built.
 */
package com.welbelio.zabano.data.remote.interceptors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkInterceptor_Factory implements Factory<NetworkInterceptor> {
  private final Provider<NetworkChecker> networkCheckerProvider;

  public NetworkInterceptor_Factory(Provider<NetworkChecker> networkCheckerProvider) {
    this.networkCheckerProvider = networkCheckerProvider;
  }

  @Override
  public NetworkInterceptor get() {
    return newInstance(networkCheckerProvider.get());
  }

  public static NetworkInterceptor_Factory create(Provider<NetworkChecker> networkCheckerProvider) {
    return new NetworkInterceptor_Factory(networkCheckerProvider);
  }

  /**
   * Lets callers that already hold a NetworkChecker build the interceptor directly, without the
   * provider.
   */
  public static NetworkInterceptor newInstance(NetworkChecker networkChecker) {
    return new NetworkInterceptor(networkChecker);
  }
}
