/*
 * Builds FirebaseViewModel instances from a provider of SendPushTokenToServer. The constructor
 * only keeps the provider, and get() resolves it and calls newInstance, so each get() yields a new
 * view model. create and newInstance are static entry points, the first for wrapping a provider
 * and the second for building from a ready use case.
 */
package com.welbelio.zabano.presentation.common.FireBaseRequestAccess;

import com.welbelio.zabano.domain.usecases.auth.SendPushTokenToServer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseViewModel_Factory implements Factory<FirebaseViewModel> {
  private final Provider<SendPushTokenToServer> sendPushTokenToServerProvider;

  public FirebaseViewModel_Factory(
      Provider<SendPushTokenToServer> sendPushTokenToServerProvider) {
    this.sendPushTokenToServerProvider = sendPushTokenToServerProvider;
  }

  @Override
  public FirebaseViewModel get() {
    return newInstance(sendPushTokenToServerProvider.get());
  }

  public static FirebaseViewModel_Factory create(
      Provider<SendPushTokenToServer> sendPushTokenToServerProvider) {
    return new FirebaseViewModel_Factory(sendPushTokenToServerProvider);
  }

  public static FirebaseViewModel newInstance(SendPushTokenToServer sendPushTokenToServer) {
    return new FirebaseViewModel(sendPushTokenToServer);
  }
}
