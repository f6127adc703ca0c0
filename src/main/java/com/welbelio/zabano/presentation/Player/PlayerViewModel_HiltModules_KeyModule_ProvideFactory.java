/*
 * Exposes KeyModule.provide() as a Factory<String>. Both get() and the static provide() return the
 * PlayerViewModel key after Preconditions.checkNotNullFromProvides, which throws if the module
 * returns null.
 */
package com.welbelio.zabano.presentation.Player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on the first create() call, through the holder-class idiom. The factory holds
     * no state, so this one instance serves every caller.
     */
    private static final PlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
