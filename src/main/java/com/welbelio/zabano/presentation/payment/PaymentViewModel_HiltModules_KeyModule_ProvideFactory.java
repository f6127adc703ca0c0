/*
 * Dagger factory that supplies the String from PaymentViewModel_HiltModules.KeyModule.provide().
 * Both get() and provide() pass it through checkNotNullFromProvides, so a null result throws.
 * create() returns one shared instance, which InstanceHolder builds on first use.
 */
package com.welbelio.zabano.presentation.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
