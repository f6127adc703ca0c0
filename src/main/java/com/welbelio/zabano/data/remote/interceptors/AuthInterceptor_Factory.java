/*
 * Builds AuthInterceptor instances for Dagger's object graph from two use-case providers, one that
 * reads user authentication data and one that removes it. The constructor only stores the
 * providers. They are queried inside get(), which hands their current values to newInstance.
 * create is a static shortcut to the constructor.
 */
package com.welbelio.zabano.data.remote.interceptors;

import com.welbelio.zabano.domain.usecases.app_entry.ReadUserAuthenticationData;
import com.welbelio.zabano.domain.usecases.app_entry.RemoveUserAuthenticationData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider;

  private final Provider<RemoveUserAuthenticationData> removeUserAuthenticationDataProvider;

  public AuthInterceptor_Factory(
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<RemoveUserAuthenticationData> removeUserAuthenticationDataProvider) {
    this.readUserAuthenticationDataProvider = readUserAuthenticationDataProvider;
    this.removeUserAuthenticationDataProvider = removeUserAuthenticationDataProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Each call queries both providers once, the read provider before the remove provider, because
    // Java evaluates arguments left to right. Each provider decides whether it returns a shared
    // object or a fresh one.
    return newInstance(readUserAuthenticationDataProvider.get(), removeUserAuthenticationDataProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Provider<ReadUserAuthenticationData> readUserAuthenticationDataProvider,
      Provider<RemoveUserAuthenticationData> removeUserAuthenticationDataProvider) {
    return new AuthInterceptor_Factory(readUserAuthenticationDataProvider, removeUserAuthenticationDataProvider);
  }

  public static AuthInterceptor newInstance(ReadUserAuthenticationData readUserAuthenticationData,
      RemoveUserAuthenticationData removeUserAuthenticationData) {
    return new AuthInterceptor(readUserAuthenticationData, removeUserAuthenticationData);
  }
}
