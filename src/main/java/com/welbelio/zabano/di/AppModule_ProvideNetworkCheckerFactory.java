/*
 * Dagger factory for the NetworkChecker. get() reads the current Context from the injected
 * provider and passes it to AppModule's provideNetworkChecker. The static provideNetworkChecker
 * lets generated code reach the module without a factory instance.
 */
package com.welbelio.zabano.di;

import android.content.Context;

import com.welbelio.zabano.data.remote.interceptors.NetworkChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the NetworkChecker over the application context.
 */
public final class AppModule_ProvideNetworkCheckerFactory implements Factory<NetworkChecker> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkChecker get() {
    return provideNetworkChecker(contextProvider.get());
  }

  public static AppModule_ProvideNetworkCheckerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkCheckerFactory(contextProvider);
  }

  public static NetworkChecker provideNetworkChecker(Context context) {
    // checkNotNullFromProvides throws when the module returns null, so an injection site never
    // receives a null NetworkChecker.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkChecker(context));
  }
}
