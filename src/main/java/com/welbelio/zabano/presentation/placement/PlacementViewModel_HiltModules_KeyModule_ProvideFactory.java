/*
 * Wraps KeyModule.provide() as a Factory of String. create() hands back one shared instance from a
 * holder class. Both get() and the static provide() return the placement key after a non-null
 * check.
 */
package com.welbelio.zabano.presentation.placement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlacementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlacementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, since the @Provides method is not marked nullable
    // and its value must be present.
    return Preconditions.checkNotNullFromProvides(PlacementViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder on first use, so the single instance is created lazily and
  // thread-safely on the first create() call.
  private static final class InstanceHolder {
    private static final PlacementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlacementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
