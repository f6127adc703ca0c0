/*
 * Declares the method through which dependencies are injected into MainActivity.
 */
package com.welbelio.zabano.presentation.mainActivity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
