/*
 * Creates PoolakeyService for Dagger from a ComponentActivity. The factory stores a provider of
 * the activity, and each get call resolves it and passes it to newInstance, which calls the
 * PoolakeyService constructor.
 */
package com.welbelio.zabano.services;

import androidx.activity.ComponentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoolakeyService_Factory implements Factory<PoolakeyService> {
  private final Provider<ComponentActivity> activityProvider;

  public PoolakeyService_Factory(Provider<ComponentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PoolakeyService get() {
    // Each call constructs a new PoolakeyService for the activity the provider currently returns.
    return newInstance(activityProvider.get());
  }

  public static PoolakeyService_Factory create(Provider<ComponentActivity> activityProvider) {
    return new PoolakeyService_Factory(activityProvider);
  }

  public static PoolakeyService newInstance(ComponentActivity activity) {
    return new PoolakeyService(activity);
  }
}
