/*
 * Injects FCMService's SendPushTokenToServer field for Dagger. injectMembers fetches the use case
 * from the stored provider and passes it to the static injectSendPushTokenToServer, which assigns
 * it straight onto the instance.
 */
package com.welbelio.zabano.services;

import com.welbelio.zabano.domain.usecases.auth.SendPushTokenToServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<SendPushTokenToServer> sendPushTokenToServerProvider;

  public FCMService_MembersInjector(
      Provider<SendPushTokenToServer> sendPushTokenToServerProvider) {
    this.sendPushTokenToServerProvider = sendPushTokenToServerProvider;
  }

  public static MembersInjector<FCMService> create(
      Provider<SendPushTokenToServer> sendPushTokenToServerProvider) {
    return new FCMService_MembersInjector(sendPushTokenToServerProvider);
  }

  @Override
  public void injectMembers(FCMService instance) {
    // The provider is queried on each injection, so every service instance gets whatever its
    // binding supplies at that time.
    injectSendPushTokenToServer(instance, sendPushTokenToServerProvider.get());
  }

  public static void injectSendPushTokenToServer(FCMService instance,
      SendPushTokenToServer sendPushTokenToServer) {
    // The field is written directly from another class, so in FCMService it cannot be private. It
    // stays unset until injection runs after construction.
    instance.sendPushTokenToServer = sendPushTokenToServer;
  }
}
