/*
 * Builds SaveUserAuthenticationData from a LocalUserManger. get() resolves the manager through its
 * provider, and newInstance wraps it with the constructor. The read, save and remove
 * authentication-data factories all take this same dependency.
 */
package com.welbelio.zabano.domain.usecases.app_entry;

import com.welbelio.zabano.domain.manger.LocalUserManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveUserAuthenticationData_Factory implements Factory<SaveUserAuthenticationData> {
  private final Provider<LocalUserManger> localUserMangerProvider;

  public SaveUserAuthenticationData_Factory(Provider<LocalUserManger> localUserMangerProvider) {
    this.localUserMangerProvider = localUserMangerProvider;
  }

  @Override
  public SaveUserAuthenticationData get() {
    return newInstance(localUserMangerProvider.get());
  }

  public static SaveUserAuthenticationData_Factory create(
      Provider<LocalUserManger> localUserMangerProvider) {
    return new SaveUserAuthenticationData_Factory(localUserMangerProvider);
  }

  public static SaveUserAuthenticationData newInstance(LocalUserManger localUserManger) {
    // Returns a new object on each call. The constructor is called directly, so nothing here
    // checks for null.
    return new SaveUserAuthenticationData(localUserManger);
  }
}
