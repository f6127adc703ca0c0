/*
 * get and the static provide both return KeyModule's string after checking that it is not null;
 * create always returns the one instance held by InstanceHolder.
 */
package com.welbelio.zabano.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Home2ViewModel key string through a shared, stateless factory.
 */
public final class Home2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static Home2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(Home2ViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The class is loaded on the first create call, so the JVM builds the instance then, and only
   * once.
   */
  private static final class InstanceHolder {
    private static final Home2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Home2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
