/*
 * Registers CatalogViewModel with Hilt twice: BindsModule maps it as a ViewModel under its class
 * name, and KeyModule adds that name to a string set.
 */
package com.welbelio.zabano.presentation.catalog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CatalogViewModel_HiltModules {
  private CatalogViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.catalog.CatalogViewModel")
    public abstract ViewModel binds(CatalogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {

      // Must equal the StringKey on binds so the set entry matches the map key.
      return "com.welbelio.zabano.presentation.catalog.CatalogViewModel";
    }
  }
}
