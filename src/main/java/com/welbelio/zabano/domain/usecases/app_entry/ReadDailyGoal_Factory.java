/*
 * Creates ReadDailyGoal use cases by constructing one directly around a LocalUserManger obtained
 * from the injected provider. No module method is involved, so the result is not checked for null.
 */
package com.welbelio.zabano.domain.usecases.app_entry;

import com.welbelio.zabano.domain.manger.LocalUserManger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadDailyGoal_Factory implements Factory<ReadDailyGoal> {
  private final Provider<LocalUserManger> localUserMangerProvider;

  public ReadDailyGoal_Factory(Provider<LocalUserManger> localUserMangerProvider) {
    this.localUserMangerProvider = localUserMangerProvider;
  }

  @Override
  public ReadDailyGoal get() {
    return newInstance(localUserMangerProvider.get());
  }

  public static ReadDailyGoal_Factory create(Provider<LocalUserManger> localUserMangerProvider) {
    return new ReadDailyGoal_Factory(localUserMangerProvider);
  }

  public static ReadDailyGoal newInstance(LocalUserManger localUserManger) {
    // Each call yields a new ReadDailyGoal. The manager passed in is shared only if its own
    // binding returns the same object.
    return new ReadDailyGoal(localUserManger);
  }
}
