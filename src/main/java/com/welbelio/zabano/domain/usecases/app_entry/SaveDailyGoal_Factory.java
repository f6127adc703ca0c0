/*
 * Constructs SaveDailyGoal around a LocalUserManger taken from the provider on each get(). The
 * ReadDailyGoal factory uses the same dependency type, so both use cases are built from it.
 */
package com.welbelio.zabano.domain.usecases.app_entry;

import com.welbelio.zabano.domain.manger.LocalUserManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDailyGoal_Factory implements Factory<SaveDailyGoal> {
  private final Provider<LocalUserManger> localUserMangerProvider;

  public SaveDailyGoal_Factory(Provider<LocalUserManger> localUserMangerProvider) {
    this.localUserMangerProvider = localUserMangerProvider;
  }

  @Override
  public SaveDailyGoal get() {
    return newInstance(localUserMangerProvider.get());
  }

  public static SaveDailyGoal_Factory create(Provider<LocalUserManger> localUserMangerProvider) {
    return new SaveDailyGoal_Factory(localUserMangerProvider);
  }

  public static SaveDailyGoal newInstance(LocalUserManger localUserManger) {
    // There is no caching: every call returns a distinct SaveDailyGoal.
    return new SaveDailyGoal(localUserManger);
  }
}
