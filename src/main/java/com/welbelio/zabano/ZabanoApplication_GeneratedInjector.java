/*
 * Interface with a single abstract method that takes a ZabanoApplication; implementations decide
 * what it does.
 */
package com.welbelio.zabano;

public interface ZabanoApplication_GeneratedInjector {
  void injectZabanoApplication(ZabanoApplication zabanoApplication);
}
