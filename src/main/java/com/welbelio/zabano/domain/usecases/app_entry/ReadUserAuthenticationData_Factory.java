/*
 * Builds ReadUserAuthenticationData by calling its constructor with a LocalUserManger that get()
 * fetches from the provider. newInstance is the static path for callers that already hold a
 * manager.
 */
package com.welbelio.zabano.domain.usecases.app_entry;

import com.welbelio.zabano.domain.manger.LocalUserManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadUserAuthenticationData_Factory implements Factory<ReadUserAuthenticationData> {
  private final Provider<LocalUserManger> localUserMangerProvider;

  public ReadUserAuthenticationData_Factory(Provider<LocalUserManger> localUserMangerProvider) {
    this.localUserMangerProvider = localUserMangerProvider;
  }

  @Override
  public ReadUserAuthenticationData get() {
    // The manager is fetched on each get() and never at factory construction, so the provider only
    // has to be ready when the use case is first requested.
    return newInstance(localUserMangerProvider.get());
  }

  public static ReadUserAuthenticationData_Factory create(
      Provider<LocalUserManger> localUserMangerProvider) {
    return new ReadUserAuthenticationData_Factory(localUserMangerProvider);
  }

  public static ReadUserAuthenticationData newInstance(LocalUserManger localUserManger) {
    return new ReadUserAuthenticationData(localUserManger);
  }
}
