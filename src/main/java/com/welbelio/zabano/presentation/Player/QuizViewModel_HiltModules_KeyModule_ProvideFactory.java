/*
 * Dagger factory for the String that QuizViewModel's KeyModule provides. It holds no state, so
 * create() returns one shared instance that the JVM builds lazily the first time InstanceHolder is
 * initialized. get() and provide() both call the module and reject a null key.
 */
package com.welbelio.zabano.presentation.Player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuizViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final QuizViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
