/*
 * Registers WebviewViewModel with Hilt: BindsModule maps it as a ViewModel under its fully
 * qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package com.welbelio.zabano.presentation.catalog.webview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WebviewViewModel_HiltModules {
  private WebviewViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.welbelio.zabano.presentation.catalog.webview.WebviewViewModel")
    public abstract ViewModel binds(WebviewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {

      // Has to match the StringKey on binds exactly, or the key set and the map disagree.
      return "com.welbelio.zabano.presentation.catalog.webview.WebviewViewModel";
    }
  }
}
