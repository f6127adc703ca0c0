/*
 * Hands out ScheduleReminder objects to Dagger without any dependencies. create returns one shared
 * factory, and each get builds a new ScheduleReminder.
 */
package com.welbelio.zabano.domain.usecases.reminder;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScheduleReminder_Factory implements Factory<ScheduleReminder> {
  @Override
  public ScheduleReminder get() {
    return newInstance();
  }

  public static ScheduleReminder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleReminder newInstance() {
    return new ScheduleReminder();
  }

  // This holder delays creating the shared factory until create first reads INSTANCE. JVM class
  // initialization runs that creation exactly once.
  private static final class InstanceHolder {
    private static final ScheduleReminder_Factory INSTANCE = new ScheduleReminder_Factory();
  }
}
