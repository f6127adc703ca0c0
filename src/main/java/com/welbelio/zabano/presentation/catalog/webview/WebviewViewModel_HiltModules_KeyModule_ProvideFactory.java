/*
 * Exposes the WebviewViewModel key string as a stateless Factory that defers to KeyModule.provide.
 */
package com.welbelio.zabano.presentation.catalog.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WebviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // All callers share one instance, created lazily and thread-safely when InstanceHolder is
    // first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check cannot fail here because provide returns a constant.
    return Preconditions.checkNotNullFromProvides(WebviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WebviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
