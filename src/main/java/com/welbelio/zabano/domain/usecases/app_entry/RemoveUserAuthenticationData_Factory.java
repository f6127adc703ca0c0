/*
 * Supplies RemoveUserAuthenticationData instances. get() takes a LocalUserManger from its provider
 * and passes it to newInstance, which calls the constructor directly, so unlike the module-backed
 * factories there is no null check.
 */
package com.welbelio.zabano.domain.usecases.app_entry;

import com.welbelio.zabano.domain.manger.LocalUserManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveUserAuthenticationData_Factory implements Factory<RemoveUserAuthenticationData> {
  private final Provider<LocalUserManger> localUserMangerProvider;

  public RemoveUserAuthenticationData_Factory(Provider<LocalUserManger> localUserMangerProvider) {
    this.localUserMangerProvider = localUserMangerProvider;
  }

  @Override
  public RemoveUserAuthenticationData get() {
    return newInstance(localUserMangerProvider.get());
  }

  public static RemoveUserAuthenticationData_Factory create(
      Provider<LocalUserManger> localUserMangerProvider) {
    // create() makes a new factory each time. The factory holds only the provider reference and
    // keeps no use-case instance of its own.
    return new RemoveUserAuthenticationData_Factory(localUserMangerProvider);
  }

  public static RemoveUserAuthenticationData newInstance(LocalUserManger localUserManger) {
    return new RemoveUserAuthenticationData(localUserManger);
  }
}
